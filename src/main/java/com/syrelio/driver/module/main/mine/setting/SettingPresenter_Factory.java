/*
 * Builds SettingPresenter instances for Dagger. Each get() pulls a view and a UserRepository from
 * their providers, constructs a new presenter, and passes it through the members injector before
 * returning it. No instance is cached here, so every call yields a fresh presenter.
 */
package com.syrelio.driver.module.main.mine.setting;

import com.syrelio.driver.data.user.UserRepository;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class SettingPresenter_Factory
    implements Factory
{
    private final MembersInjector<SettingPresenter> membersInjector;
    private final Provider<SettingContract.View> viewProvider;
    private final Provider<UserRepository> userRepositoryProvider;

    public SettingPresenter_Factory(MembersInjector<SettingPresenter> membersInjector, Provider<SettingContract.View> viewProvider, Provider<UserRepository> userRepositoryProvider)
    {
        // These asserts check only when Java assertions are enabled. Otherwise a null provider
        // surfaces later as a NullPointerException inside createInstance.
        assert (membersInjector != null);
        this.membersInjector = membersInjector;
        assert (viewProvider != null);
        this.viewProvider = viewProvider;
        assert (userRepositoryProvider != null);
        this.userRepositoryProvider = userRepositoryProvider;
    }

    public static Factory<SettingPresenter> create(MembersInjector<SettingPresenter> membersInjector, Provider<SettingContract.View> viewProvider, Provider<UserRepository> userRepositoryProvider)
    {
        return new SettingPresenter_Factory(membersInjector, viewProvider, userRepositoryProvider);
    }

    public SettingPresenter createInstance()
    {
        // The constructor receives its arguments first; member injection then runs on the finished
        // object, and the injected presenter is returned.
        return MembersInjectors.injectMembers(this.membersInjector, new SettingPresenter(this.viewProvider.get(), this.userRepositoryProvider.get()));
    }

    @Override
    public Object get()
    {
        return createInstance();
    }
}
