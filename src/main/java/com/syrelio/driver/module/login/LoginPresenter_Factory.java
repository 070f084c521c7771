/*
 * Builds a LoginPresenter by taking the view and the user repository from providers, passing them
 * to the constructor and then running the members injector, which fills configRepository. Each get
 * call creates a new presenter and caches nothing.
 */
package com.syrelio.driver.module.login;

import com.syrelio.driver.data.user.UserRepository;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public  final class LoginPresenter_Factory implements Factory<LoginPresenter> {
  private final MembersInjector<LoginPresenter> membersInjector;
  private final Provider<LoginContract.View> viewProvider;
  private final Provider<UserRepository> userRepositoryProvider;

  public LoginPresenter_Factory(
      MembersInjector<LoginPresenter> membersInjector,
      Provider<LoginContract.View> viewProvider,
      Provider<UserRepository> userRepositoryProvider) {
    // These null checks run only when JVM assertions are enabled.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert viewProvider != null;
    this.viewProvider = viewProvider;
    assert userRepositoryProvider != null;
    this.userRepositoryProvider = userRepositoryProvider;
  }

  @Override
  public LoginPresenter get() {
    return createInstance();
  }
  /**
   * Construction comes before injection, so configRepository is still null while the constructor
   * runs.
   */
  public LoginPresenter createInstance() {
    return MembersInjectors.injectMembers(
        membersInjector, new LoginPresenter(viewProvider.get(), userRepositoryProvider.get()));
  }

  public static Factory<LoginPresenter> create(
      MembersInjector<LoginPresenter> membersInjector,
      Provider<LoginContract.View> viewProvider,
      Provider<UserRepository> userRepositoryProvider) {
    return new LoginPresenter_Factory(membersInjector, viewProvider, userRepositoryProvider);
  }
}
