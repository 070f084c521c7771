/*
 * Fills NewPwdActivity's package-private presenter field from a Provider, which is why this class
 * sits in the same package. injectMembers rejects a null activity with a NullPointerException,
 * while the static injectPresenter assigns without that check.
 */
package com.syrelio.driver.module.account.newpwd;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class NewPwdActivity_MembersInjector
    implements MembersInjector<NewPwdActivity> {
  private final Provider<NewPwdPresenter> presenterProvider;

  public NewPwdActivity_MembersInjector(Provider<NewPwdPresenter> presenterProvider) {
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<NewPwdActivity> create(
      Provider<NewPwdPresenter> presenterProvider) {
    return new NewPwdActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(NewPwdActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each call does a fresh get(), so whether activities share one presenter depends on the
    // provider's own scoping.
    instance.presenter = presenterProvider.get();
  }

  public static void injectPresenter(
      NewPwdActivity instance, Provider<NewPwdPresenter> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }
}
