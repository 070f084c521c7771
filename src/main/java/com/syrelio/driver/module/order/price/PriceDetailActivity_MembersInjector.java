/*
 * Sets PriceDetailActivity.presenter from a Provider, so each injection stores whatever instance
 * the provider hands out at that moment.
 */
package com.syrelio.driver.module.order.price;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PriceDetailActivity_MembersInjector implements MembersInjector<PriceDetailActivity> {
    private final Provider<PriceDetailPresenter> presenterProvider;

    public PriceDetailActivity_MembersInjector(Provider<PriceDetailPresenter> presenterProvider) {
        assert presenterProvider != null;
        this.presenterProvider = presenterProvider;
    }

    public static MembersInjector<PriceDetailActivity> create(Provider<PriceDetailPresenter> presenterProvider) {
        return new PriceDetailActivity_MembersInjector(presenterProvider);
    }

    @Override
    public void injectMembers(PriceDetailActivity instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // A null activity is rejected just above with a NullPointerException. The static
        // injectPresenter below makes the same assignment without that check.
        instance.presenter = presenterProvider.get();
    }

    public static void injectPresenter(PriceDetailActivity instance, Provider<PriceDetailPresenter> presenterProvider) {
        instance.presenter = presenterProvider.get();
    }
}
