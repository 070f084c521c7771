/*
 * Sets the presenter field of a PwdModifyActivity from a Provider. injectMembers rejects a null
 * activity with a NullPointerException, while the static injectPresenter skips that check. Each
 * call asks the provider again, so the presenter instance an activity gets depends only on the
 * provider passed to create.
 */
package com.syrelio.driver.module.account.modify;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PwdModifyActivity_MembersInjector implements MembersInjector<PwdModifyActivity> {
  private final Provider<PwdModifyPresenter> presenterProvider;

  public PwdModifyActivity_MembersInjector(Provider<PwdModifyPresenter> presenterProvider) {
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<PwdModifyActivity> create(
      Provider<PwdModifyPresenter> presenterProvider) {
    return new PwdModifyActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(PwdModifyActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = presenterProvider.get();
  }

  public static void injectPresenter(
      PwdModifyActivity instance, Provider<PwdModifyPresenter> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }
}
