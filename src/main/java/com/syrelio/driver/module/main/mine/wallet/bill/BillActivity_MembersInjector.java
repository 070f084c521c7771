/*
 * Fills BillActivity's presenter field from a BillPresenter Provider, either through an injector
 * instance or through the static injectPresenter.
 */
package com.syrelio.driver.module.main.mine.wallet.bill;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BillActivity_MembersInjector implements MembersInjector<BillActivity> {
  private final Provider<BillPresenter> presenterProvider;

  public BillActivity_MembersInjector(Provider<BillPresenter> presenterProvider) {
    // The assert runs only when the JVM has assertions enabled; otherwise a null provider fails
    // later at get().
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public void injectMembers(BillActivity instance) {
    // injectMembers rejects a null activity with an explicit NullPointerException, whereas
    // injectPresenter has no such check.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = presenterProvider.get();
  }

  public static MembersInjector<BillActivity> create(Provider<BillPresenter> presenterProvider) {
    return new BillActivity_MembersInjector(presenterProvider);
  }

  public static void injectPresenter(BillActivity instance, Provider<BillPresenter> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }
}
