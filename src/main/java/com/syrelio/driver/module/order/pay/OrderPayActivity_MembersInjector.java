/*
 * Sets the presenter field of an OrderPayActivity from a provider, calling get() once per
 * injection.
 */
package com.syrelio.driver.module.order.pay;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Assigns OrderPayActivity.presenter from the provider. A null activity throws
 * NullPointerException before the provider is asked.
 */
public final class OrderPayActivity_MembersInjector implements MembersInjector<OrderPayActivity> {
  private final Provider<OrderPayPresenter> presenterProvider;

  public OrderPayActivity_MembersInjector(Provider<OrderPayPresenter> presenterProvider) {
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<OrderPayActivity> create(Provider<OrderPayPresenter> presenterProvider) {
    return new OrderPayActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(OrderPayActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = presenterProvider.get();
  }

  /**
   * Unlike injectMembers, there is no early null check. Java evaluates presenterProvider.get()
   * before the field write, so with a null instance the provider is still asked and the write then
   * throws a NullPointerException.
   */
  public static void injectPresenter(
      OrderPayActivity instance, Provider<OrderPayPresenter> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }
}
