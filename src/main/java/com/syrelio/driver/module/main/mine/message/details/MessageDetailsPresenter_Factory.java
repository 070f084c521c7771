/*
 * Creates MessageDetailsPresenter instances. get() takes the view and then the UserRepository from
 * their providers and calls the constructor with them in that order. It passes the presenter
 * through MembersInjectors.injectMembers with membersInjector, which returns the same instance.
 * Nothing is cached, so each get() yields a new presenter.
 */
package com.syrelio.driver.module.main.mine.message.details;

import com.syrelio.driver.data.user.UserRepository;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

/**
 * Each get() builds a new MessageDetailsPresenter from fresh provider values, then runs member injection on it.
 */
public final class MessageDetailsPresenter_Factory implements Factory<MessageDetailsPresenter> {
    private final MembersInjector<MessageDetailsPresenter> membersInjector;
    private final Provider<MessageDetailsContract.View> viewProvider;
    private final Provider<UserRepository> userRepositoryProvider;

    /**
     * Here the view provider comes before the repository provider, matching the presenter
     * constructor; create() takes them in the same order.
     */
    public MessageDetailsPresenter_Factory(
            MembersInjector<MessageDetailsPresenter> membersInjector,
            Provider<MessageDetailsContract.View> viewProvider,
            Provider<UserRepository> userRepositoryProvider) {
        // These asserts run only when assertions are enabled; otherwise a null provider fails at
        // the first get().
        assert membersInjector != null;
        this.membersInjector = membersInjector;
        assert viewProvider != null;
        this.viewProvider = viewProvider;
        assert userRepositoryProvider != null;
        this.userRepositoryProvider = userRepositoryProvider;
    }

    @Override
    public MessageDetailsPresenter get() {
        return MembersInjectors.injectMembers(
                membersInjector, new MessageDetailsPresenter(viewProvider.get(), userRepositoryProvider.get()));
    }

    public static Factory<MessageDetailsPresenter> create(
            MembersInjector<MessageDetailsPresenter> membersInjector,
            Provider<MessageDetailsContract.View> viewProvider,
            Provider<UserRepository> userRepositoryProvider) {
        return new MessageDetailsPresenter_Factory(membersInjector, viewProvider, userRepositoryProvider);
    }
}
