/*
 * Builds NewPwdPresenter objects for Dagger. Each get() constructs a new presenter from the
 * current repository and view providers, in the constructor's order. It then passes the presenter
 * through the members injector, so any injected fields are set before the presenter is returned.
 * create() is a static wrapper over the constructor.
 */
package com.syrelio.driver.module.account.newpwd;

import com.syrelio.driver.data.user.UserRepository;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class NewPwdPresenter_Factory implements Factory<NewPwdPresenter> {
  private final MembersInjector<NewPwdPresenter> membersInjector;
  private final Provider<UserRepository> userRepositoryProvider;
  private final Provider<NewPwdContract.View> viewProvider;

  public NewPwdPresenter_Factory(
      MembersInjector<NewPwdPresenter> membersInjector,
      Provider<UserRepository> userRepositoryProvider,
      Provider<NewPwdContract.View> viewProvider) {
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert userRepositoryProvider != null;
    this.userRepositoryProvider = userRepositoryProvider;
    assert viewProvider != null;
    this.viewProvider = viewProvider;
  }

  @Override
  public NewPwdPresenter get() {
    // Constructor injection runs first and field injection second; injectMembers hands back the
    // same instance it was given.
    return MembersInjectors.injectMembers(
        membersInjector,
        new NewPwdPresenter(userRepositoryProvider.get(), viewProvider.get()));
  }

  public static Factory<NewPwdPresenter> create(
      MembersInjector<NewPwdPresenter> membersInjector,
      Provider<UserRepository> userRepositoryProvider,
      Provider<NewPwdContract.View> viewProvider) {
    return new NewPwdPresenter_Factory(membersInjector, userRepositoryProvider, viewProvider);
  }
}
