/*
 * Sets AMapFragment's presenter field from its provider. injectMembers throws a
 * NullPointerException for a null fragment and otherwise assigns whatever the provider returns.
 * injectPresenter makes the same assignment for a given fragment without the null check.
 */
package com.syrelio.driver.module.amap;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AMapFragment_MembersInjector implements MembersInjector<AMapFragment> {
  private final Provider<AMapPresenter> presenterProvider;

  public AMapFragment_MembersInjector(Provider<AMapPresenter> presenterProvider) {
    // The assert runs only when assertions are enabled.
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<AMapFragment> create(Provider<AMapPresenter> presenterProvider) {
    return new AMapFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(AMapFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = presenterProvider.get();
  }

  public static void injectPresenter(AMapFragment instance, Provider<AMapPresenter> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }
}
