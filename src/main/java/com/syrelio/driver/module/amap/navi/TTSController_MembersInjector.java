/*
 * Dagger members injector that fills TTSController's userRepository field from a Provider kept
 * since construction. injectMembers checks the target for null and then assigns what the provider
 * returns. create is a static factory over the constructor, and injectUserRepository does the same
 * single assignment for a given instance and provider.
 */
package com.syrelio.driver.module.amap.navi;

import com.syrelio.driver.data.user.UserRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TTSController_MembersInjector
    implements MembersInjector<TTSController> {
  private final Provider<UserRepository> userRepositoryProvider;

  public TTSController_MembersInjector(Provider<UserRepository> userRepositoryProvider) {
    assert userRepositoryProvider != null;
    this.userRepositoryProvider = userRepositoryProvider;
  }

  public static MembersInjector<TTSController> create(
      Provider<UserRepository> userRepositoryProvider) {
    return new TTSController_MembersInjector(userRepositoryProvider);
  }

  @Override
  public void injectMembers(TTSController instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each call asks the provider again, so whether repeated injection yields the same object
    // depends on that provider.
    instance.userRepository = userRepositoryProvider.get();
  }

  public static void injectUserRepository(
      TTSController instance, Provider<UserRepository> userRepositoryProvider) {
    instance.userRepository = userRepositoryProvider.get();
  }
}
