/*
 * Dagger members injector that sets DutyFragment's presenter field from a Provider<DutyPresenter>.
 * The provider is fetched again on every injection, and injectPresenter does the same assignment
 * without the null check.
 */
package com.syrelio.driver.module.main.duty;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DutyFragment_MembersInjector implements MembersInjector<DutyFragment> {
  private final Provider<DutyPresenter> presenterProvider;

  public DutyFragment_MembersInjector(Provider<DutyPresenter> presenterProvider) {
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<DutyFragment> create(Provider<DutyPresenter> presenterProvider) {
    return new DutyFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(DutyFragment instance) {
    // Fails fast on a null fragment rather than on the field assignment below.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = presenterProvider.get();
  }

  public static void injectPresenter(DutyFragment instance,
      Provider<DutyPresenter> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }
}
