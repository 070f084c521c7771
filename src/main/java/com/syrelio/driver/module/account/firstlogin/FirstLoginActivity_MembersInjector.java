/*
 * Sets FirstLoginActivity's userRepository field from its provider. injectMembers rejects a null
 * activity with a NullPointerException and then assigns whatever the provider returns. The static
 * injectUserRepository makes the same assignment for a given activity without the null check.
 */
package com.syrelio.driver.module.account.firstlogin;

import com.syrelio.driver.data.user.UserRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FirstLoginActivity_MembersInjector
    implements MembersInjector<FirstLoginActivity> {
  private final Provider<UserRepository> userRepositoryProvider;

  public FirstLoginActivity_MembersInjector(Provider<UserRepository> userRepositoryProvider) {
    assert userRepositoryProvider != null;
    this.userRepositoryProvider = userRepositoryProvider;
  }

  public static MembersInjector<FirstLoginActivity> create(
      Provider<UserRepository> userRepositoryProvider) {
    return new FirstLoginActivity_MembersInjector(userRepositoryProvider);
  }

  @Override
  public void injectMembers(FirstLoginActivity instance) {
    // Gives a clear message before the field write would fail on its own.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.userRepository = userRepositoryProvider.get();
  }

  public static void injectUserRepository(
      FirstLoginActivity instance, Provider<UserRepository> userRepositoryProvider) {
    instance.userRepository = userRepositoryProvider.get();
  }
}
