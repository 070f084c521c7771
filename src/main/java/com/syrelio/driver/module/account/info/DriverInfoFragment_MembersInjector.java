/*
 * Sets the presenter field of a DriverInfoFragment from a Provider. injectMembers rejects a null
 * fragment with a NullPointerException, while the static injectPresenter skips that check. Each
 * call asks the provider again, so whether two fragments share one presenter depends only on the
 * provider passed to create.
 */
package com.syrelio.driver.module.account.info;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DriverInfoFragment_MembersInjector implements MembersInjector<DriverInfoFragment> {
  private final Provider<DriverInfoPresenter> presenterProvider;

  public DriverInfoFragment_MembersInjector(Provider<DriverInfoPresenter> presenterProvider) {
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<DriverInfoFragment> create(
      Provider<DriverInfoPresenter> presenterProvider) {
    return new DriverInfoFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(DriverInfoFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = presenterProvider.get();
  }

  public static void injectPresenter(
      DriverInfoFragment instance, Provider<DriverInfoPresenter> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }
}
