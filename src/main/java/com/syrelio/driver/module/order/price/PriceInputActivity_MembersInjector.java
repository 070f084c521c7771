/*
 * Sets PriceInputActivity.presenter from a Provider, so each injection stores whatever instance
 * the provider hands out at that moment.
 */
package com.syrelio.driver.module.order.price;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PriceInputActivity_MembersInjector implements MembersInjector<PriceInputActivity> {
    private final Provider<PriceInputPresenter> presenterProvider;

    public PriceInputActivity_MembersInjector(Provider<PriceInputPresenter> presenterProvider) {
        assert presenterProvider != null;
        this.presenterProvider = presenterProvider;
    }

    public static MembersInjector<PriceInputActivity> create(Provider<PriceInputPresenter> presenterProvider) {
        return new PriceInputActivity_MembersInjector(presenterProvider);
    }

    @Override
    public void injectMembers(PriceInputActivity instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // A null activity is rejected just above with a NullPointerException. The static
        // injectPresenter below makes the same assignment without that check.
        instance.presenter = presenterProvider.get();
    }

    public static void injectPresenter(PriceInputActivity instance, Provider<PriceInputPresenter> presenterProvider) {
        instance.presenter = presenterProvider.get();
    }
}
