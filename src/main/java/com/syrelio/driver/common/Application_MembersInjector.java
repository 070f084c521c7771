/*
 * Fills the Application's injected userRepository field from a UserRepository provider. It does
 * this either through an injector instance built by create() or through the static helper that
 * takes the provider directly.
 */
package com.syrelio.driver.common;

import com.syrelio.driver.data.user.UserRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Sets userRepository on the Application, taking a value from the provider on every call.
 */
public final class Application_MembersInjector implements MembersInjector<Application> {
  private final Provider<UserRepository> userRepositoryProvider;

  public Application_MembersInjector(Provider<UserRepository> userRepositoryProvider) {
    // The assert runs only with assertions enabled; otherwise a null provider is stored and only
    // fails at the first injectMembers.
    assert userRepositoryProvider != null;
    this.userRepositoryProvider = userRepositoryProvider;
  }

  public static MembersInjector<Application> create(
      Provider<UserRepository> userRepositoryProvider) {
    return new Application_MembersInjector(userRepositoryProvider);
  }

  @Override
  public void injectMembers(Application instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.userRepository = userRepositoryProvider.get();
  }

  /**
   * Unlike injectMembers, this checks neither argument, so a null instance throws
   * NullPointerException at the field write.
   */
  public static void injectUserRepository(
      Application instance, Provider<UserRepository> userRepositoryProvider) {
    instance.userRepository = userRepositoryProvider.get();
  }
}
