/*
 * Fills the presenter field of an AboutActivity from a Provider. injectMembers does this for the
 * instance passed in, and the static injectPresenter does the same with a provider given by the
 * caller.
 */
package com.syrelio.driver.module.main.mine.setting.about;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AboutActivity_MembersInjector
    implements MembersInjector<AboutActivity>
{
    private final Provider<AboutPresenter> presenterProvider;

    public AboutActivity_MembersInjector(Provider<AboutPresenter> presenterProvider)
    {
        // This check runs only when Java assertions are enabled.
        assert (presenterProvider != null);
        this.presenterProvider = presenterProvider;
    }

    public static MembersInjector<AboutActivity> create(Provider<AboutPresenter> presenterProvider)
    {
        return new AboutActivity_MembersInjector(presenterProvider);
    }

    public static void injectPresenter(AboutActivity activity, Provider<AboutPresenter> presenterProvider)
    {
        activity.presenter = presenterProvider.get();
    }

    @Override
    public void injectMembers(AboutActivity activity)
    {
        // A null activity is rejected with NullPointerException before the provider is asked for a
        // presenter.
        if (activity == null)
            throw new NullPointerException("Cannot inject members into a null reference");
        activity.presenter = this.presenterProvider.get();
    }
}
