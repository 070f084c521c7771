/*
 * Sets the presenter field of an OrderOngoingFragment from a provider. injectMembers rejects a
 * null fragment and then takes a value from the provider on each call. The static injectPresenter
 * makes the same assignment without the null check.
 */
package com.syrelio.driver.module.order.ongoing;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class OrderOngoingFragment_MembersInjector
    implements MembersInjector<OrderOngoingFragment> {
  private final Provider<OrderOngoingPresenter> presenterProvider;

  public OrderOngoingFragment_MembersInjector(
      Provider<OrderOngoingPresenter> presenterProvider) {
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<OrderOngoingFragment> create(
      Provider<OrderOngoingPresenter> presenterProvider) {
    return new OrderOngoingFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(OrderOngoingFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Writes the package-private field directly, which requires this class to share the fragment's
    // package.
    instance.presenter = presenterProvider.get();
  }

  public static void injectPresenter(
      OrderOngoingFragment instance, Provider<OrderOngoingPresenter> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }
}
