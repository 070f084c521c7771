/*
 * Dagger members injector: DaggerOrderComplainComponent builds it over the presenter factory and
 * calls injectMembers from inject, so each injection asks the provider again.
 */
package com.syrelio.driver.module.order.complain;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Assigns OrderComplainActivity.presenter from the provider. A null activity throws
 * NullPointerException before the provider is asked.
 */
public final class OrderComplainActivity_MembersInjector implements MembersInjector<OrderComplainActivity> {
  private final Provider<OrderComplainPresenter> presenterProvider;

  public OrderComplainActivity_MembersInjector(Provider<OrderComplainPresenter> presenterProvider) {
    // Checked only when assertions are enabled; otherwise a null provider fails at the first
    // injection.
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<OrderComplainActivity> create(
      Provider<OrderComplainPresenter> presenterProvider) {
    return new OrderComplainActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(OrderComplainActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = presenterProvider.get();
  }

  /**
   * Static form with no null check: a null instance throws only at the assignment, after get() has
   * already run.
   */
  public static void injectPresenter(
      OrderComplainActivity instance, Provider<OrderComplainPresenter> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }
}
