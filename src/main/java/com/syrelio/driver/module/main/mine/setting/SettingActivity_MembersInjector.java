/*
 * Fills the presenter field of a SettingActivity from a Provider. injectMembers does this for the
 * instance passed in, and the static injectPresenter does the same with a provider given by the
 * caller.
 */
package com.syrelio.driver.module.main.mine.setting;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SettingActivity_MembersInjector
    implements MembersInjector<SettingActivity>
{
    private final Provider<SettingPresenter> presenterProvider;

    public SettingActivity_MembersInjector(Provider<SettingPresenter> presenterProvider)
    {
        // This check runs only when Java assertions are enabled.
        assert (presenterProvider != null);
        this.presenterProvider = presenterProvider;
    }

    public static MembersInjector<SettingActivity> create(Provider<SettingPresenter> presenterProvider)
    {
        return new SettingActivity_MembersInjector(presenterProvider);
    }

    public static void injectPresenter(SettingActivity activity, Provider<SettingPresenter> presenterProvider)
    {
        activity.presenter = presenterProvider.get();
    }

    @Override
    public void injectMembers(SettingActivity activity)
    {
        // A null activity is rejected with NullPointerException before the provider is asked for a
        // presenter.
        if (activity == null)
            throw new NullPointerException("Cannot inject members into a null reference");
        activity.presenter = this.presenterProvider.get();
    }
}
