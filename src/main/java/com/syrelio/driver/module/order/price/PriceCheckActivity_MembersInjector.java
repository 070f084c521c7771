/*
 * Sets PriceCheckActivity.presenter from a provider, either through injectMembers or through the
 * static injectPresenter. Each call takes a new value from the provider.
 */
package com.syrelio.driver.module.order.price;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PriceCheckActivity_MembersInjector implements MembersInjector<PriceCheckActivity> {
  private final Provider<PriceCheckPresenter> presenterProvider;

  public PriceCheckActivity_MembersInjector(Provider<PriceCheckPresenter> presenterProvider) {
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<PriceCheckActivity> create(
      Provider<PriceCheckPresenter> presenterProvider) {
    return new PriceCheckActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(PriceCheckActivity instance) {
    // Only this entry point rejects a null activity; injectPresenter would fail with a plain
    // NullPointerException instead.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = presenterProvider.get();
  }

  public static void injectPresenter(
      PriceCheckActivity instance, Provider<PriceCheckPresenter> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }
}
