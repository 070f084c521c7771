/*
 * Supplies BillPresenter instances to the Dagger graph. The presenter's constructor takes a
 * UserRepository and a BillContract.View, each pulled from its provider, and the result is then
 * passed through membersInjector. The factory caches no instance.
 */
package com.syrelio.driver.module.main.mine.wallet.bill;

import com.syrelio.driver.data.user.UserRepository;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

/**
 * Each get() builds a new BillPresenter from fresh provider values, then runs member injection on it.
 */
public final class BillPresenter_Factory implements Factory<BillPresenter> {
    /**
     * Runs after the constructor; DaggerBillComponent passes a no-op injector, so in that graph
     * nothing more is set on the presenter.
     */
    private final MembersInjector<BillPresenter> membersInjector;
    private final Provider<UserRepository> userRepositoryProvider;
    private final Provider<BillContract.View> viewProvider;

    public BillPresenter_Factory(
            MembersInjector<BillPresenter> membersInjector,
            Provider<UserRepository> userRepositoryProvider,
            Provider<BillContract.View> viewProvider) {
        // These asserts fire only when the JVM runs with assertions enabled; otherwise a null
        // provider surfaces later as a NullPointerException inside get().
        assert membersInjector != null;
        this.membersInjector = membersInjector;
        assert userRepositoryProvider != null;
        this.userRepositoryProvider = userRepositoryProvider;
        assert viewProvider != null;
        this.viewProvider = viewProvider;
    }

    @Override
    public BillPresenter get() {
        return MembersInjectors.injectMembers(
                membersInjector, new BillPresenter(userRepositoryProvider.get(), viewProvider.get()));
    }

    /**
     * DaggerBillComponent calls this static entry point when it wires billPresenterProvider.
     */
    public static Factory<BillPresenter> create(
            MembersInjector<BillPresenter> membersInjector,
            Provider<UserRepository> userRepositoryProvider,
            Provider<BillContract.View> viewProvider) {
        return new BillPresenter_Factory(membersInjector, userRepositoryProvider, viewProvider);
    }
}
