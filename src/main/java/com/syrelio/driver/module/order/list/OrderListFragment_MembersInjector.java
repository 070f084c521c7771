/*
 * Sets an OrderListFragment's mPresenter from a provider each time injectMembers runs. The
 * provider is fixed at construction and is asserted non-null there.
 */
package com.syrelio.driver.module.order.list;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class OrderListFragment_MembersInjector implements MembersInjector<OrderListFragment> {
    private final Provider<OrderListPresenter> presenterProvider;

    public OrderListFragment_MembersInjector(Provider<OrderListPresenter> presenterProvider) {
        assert presenterProvider != null;
        this.presenterProvider = presenterProvider;
    }

    public static MembersInjector<OrderListFragment> create(Provider<OrderListPresenter> presenterProvider) {
        return new OrderListFragment_MembersInjector(presenterProvider);
    }

    /**
     * Static path that fills the same field from a provider passed per call, without the
     * null-instance check.
     */
    public static void injectPresenter(OrderListFragment instance, Provider<OrderListPresenter> presenterProvider) {
        instance.mPresenter = presenterProvider.get();
    }

    @Override
    public void injectMembers(OrderListFragment instance) {
        // Fails with an explicit message before any field is written.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        instance.mPresenter = presenterProvider.get();
    }

}
