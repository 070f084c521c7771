/*
 * Creates HelpCenterPresenter instances for DaggerHelpCenterComponent. get() takes a
 * UserRepository and a view from their providers and calls the constructor with them in that
 * order. It then passes the result through MembersInjectors.injectMembers with membersInjector,
 * which returns that same presenter. No instance is kept, so every get() yields a new presenter.
 */
package com.syrelio.driver.module.main.mine.help;

import com.syrelio.driver.data.user.UserRepository;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

/**
 * Each get() builds a new HelpCenterPresenter from fresh provider values, then runs membersInjector on it.
 */
public final class HelpCenterPresenter_Factory implements Factory<HelpCenterPresenter> {
  private final MembersInjector<HelpCenterPresenter> membersInjector;

  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<HelpCenterContract.View> viewProvider;

  public HelpCenterPresenter_Factory(
      MembersInjector<HelpCenterPresenter> membersInjector,
      Provider<UserRepository> userRepositoryProvider,
      Provider<HelpCenterContract.View> viewProvider) {
    // These asserts run only when assertions are enabled; otherwise a null provider fails at the
    // first get().
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert userRepositoryProvider != null;
    this.userRepositoryProvider = userRepositoryProvider;
    assert viewProvider != null;
    this.viewProvider = viewProvider;
  }

  @Override
  public HelpCenterPresenter get() {
    return MembersInjectors.injectMembers(
        membersInjector,
        new HelpCenterPresenter(userRepositoryProvider.get(), viewProvider.get()));
  }

  public static Factory<HelpCenterPresenter> create(
      MembersInjector<HelpCenterPresenter> membersInjector,
      Provider<UserRepository> userRepositoryProvider,
      Provider<HelpCenterContract.View> viewProvider) {
    return new HelpCenterPresenter_Factory(membersInjector, userRepositoryProvider, viewProvider);
  }
}
