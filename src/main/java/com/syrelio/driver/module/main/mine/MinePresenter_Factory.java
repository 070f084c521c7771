/*
 * Creates MinePresenter instances for the mine screen's graph. The view and both repositories come
 * from three providers, and a members injector finishes each instance.
 */
package com.syrelio.driver.module.main.mine;

import com.syrelio.driver.data.config.ConfigRepository;
import com.syrelio.driver.data.user.UserRepository;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

/**
 * Each get() builds a new MinePresenter from fresh provider values, then runs member injection on it.
 */
public final class MinePresenter_Factory implements Factory<MinePresenter> {
    /**
     * Runs after construction on every new presenter; with a no-op injector, as
     * DaggerMineComponent passes, the constructor alone sets the presenter up.
     */
    private final MembersInjector<MinePresenter> membersInjector;
    private final Provider<MineContract.View> viewProvider;
    private final Provider<UserRepository> userRepositoryProvider;
    private final Provider<ConfigRepository> configRepositoryProvider;

    public MinePresenter_Factory(
            MembersInjector<MinePresenter> membersInjector,
            Provider<MineContract.View> viewProvider,
            Provider<UserRepository> userRepositoryProvider,
            Provider<ConfigRepository> configRepositoryProvider) {
        // Each provider is asserted non-null only when assertions are enabled; a null one
        // otherwise fails at the first get().
        assert membersInjector != null;
        this.membersInjector = membersInjector;
        assert viewProvider != null;
        this.viewProvider = viewProvider;
        assert userRepositoryProvider != null;
        this.userRepositoryProvider = userRepositoryProvider;
        assert configRepositoryProvider != null;
        this.configRepositoryProvider = configRepositoryProvider;
    }

    @Override
    public MinePresenter get() {
        // Provider values must follow MinePresenter's constructor order: view, user repository,
        // then config repository. A provider that throws stops the build before any presenter
        // exists.
        return MembersInjectors.injectMembers(
                membersInjector, new MinePresenter(viewProvider.get(), userRepositoryProvider.get(), configRepositoryProvider.get()));
    }

    public static Factory<MinePresenter> create(
            MembersInjector<MinePresenter> membersInjector,
            Provider<MineContract.View> viewProvider,
            Provider<UserRepository> userRepositoryProvider,
            Provider<ConfigRepository> configRepositoryProvider) {
        return new MinePresenter_Factory(membersInjector, viewProvider, userRepositoryProvider, configRepositoryProvider);
    }
}
