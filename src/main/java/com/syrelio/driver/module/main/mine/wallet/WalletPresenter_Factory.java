/*
 * Dagger factory that produces WalletPresenter for the wallet component from a members injector
 * and providers for UserRepository and the view.
 */
package com.syrelio.driver.module.main.mine.wallet;

import com.syrelio.driver.data.user.UserRepository;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

/**
 * Each get() builds a new WalletPresenter from fresh provider values, then runs membersInjector on it.
 */
public final class WalletPresenter_Factory implements Factory<WalletPresenter> {
  private final MembersInjector<WalletPresenter> membersInjector;

  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<WalletContract.View> viewProvider;

  public WalletPresenter_Factory(
      MembersInjector<WalletPresenter> membersInjector,
      Provider<UserRepository> userRepositoryProvider,
      Provider<WalletContract.View> viewProvider) {
    // Null checks happen only with assertions enabled; with them off, a null provider fails later,
    // inside get().
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert userRepositoryProvider != null;
    this.userRepositoryProvider = userRepositoryProvider;
    assert viewProvider != null;
    this.viewProvider = viewProvider;
  }

  @Override
  public WalletPresenter get() {
    // Arguments follow the constructor's order, repository then view, and membersInjector runs
    // only after construction.
    return MembersInjectors.injectMembers(
        membersInjector,
        new WalletPresenter(userRepositoryProvider.get(), viewProvider.get()));
  }

  /**
   * Static shortcut for the constructor, which the generated component uses.
   */
  public static Factory<WalletPresenter> create(
      MembersInjector<WalletPresenter> membersInjector,
      Provider<UserRepository> userRepositoryProvider,
      Provider<WalletContract.View> viewProvider) {
    return new WalletPresenter_Factory(membersInjector, userRepositoryProvider, viewProvider);
  }
}
