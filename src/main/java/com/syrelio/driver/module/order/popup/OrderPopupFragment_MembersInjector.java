/*
 * Sets the fragment's presenter field from a provider. injectMembers rejects a null fragment with
 * NullPointerException and takes a new value from the provider on each call, while the static
 * injectPresenter makes the same assignment without the null check.
 */
package com.syrelio.driver.module.order.popup;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class OrderPopupFragment_MembersInjector
    implements MembersInjector<OrderPopupFragment> {
  private final Provider<OrderPopupPresenter> presenterProvider;

  public OrderPopupFragment_MembersInjector(Provider<OrderPopupPresenter> presenterProvider) {
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<OrderPopupFragment> create(
      Provider<OrderPopupPresenter> presenterProvider) {
    return new OrderPopupFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(OrderPopupFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = presenterProvider.get();
  }

  public static void injectPresenter(
      OrderPopupFragment instance, Provider<OrderPopupPresenter> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }
}
