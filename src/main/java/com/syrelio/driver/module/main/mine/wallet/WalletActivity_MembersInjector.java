/*
 * Dagger members injector that sets WalletActivity's presenter field from a WalletPresenter
 * provider.
 */
package com.syrelio.driver.module.main.mine.wallet;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Sets WalletActivity.presenter from the provider, one get() per injection.
 */
public final class WalletActivity_MembersInjector implements MembersInjector<WalletActivity> {
  private final Provider<WalletPresenter> presenterProvider;

  public WalletActivity_MembersInjector(Provider<WalletPresenter> presenterProvider) {
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<WalletActivity> create(Provider<WalletPresenter> presenterProvider) {
    return new WalletActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(WalletActivity instance) {
    // A null activity is rejected before any presenter is requested.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The provider is asked again on each injection, so an unscoped provider yields a new
    // presenter every time.
    instance.presenter = presenterProvider.get();
  }

  /**
   * Sets only the presenter field and skips the null check that injectMembers performs.
   */
  public static void injectPresenter(WalletActivity instance, Provider<WalletPresenter> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }
}
