/*
 * Fills MainActivity's two repository fields from providers. injectMembers rejects a null target,
 * then takes one value from each provider. The static helpers each set a single field from the
 * provider they are given.
 */
package com.syrelio.driver.module.main;

import com.syrelio.driver.data.config.ConfigRepository;
import com.syrelio.driver.data.user.UserRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MainActivity_MembersInjector implements MembersInjector<MainActivity> {
  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<ConfigRepository> configRepositoryProvider;

  public MainActivity_MembersInjector(
      Provider<UserRepository> userRepositoryProvider,
      Provider<ConfigRepository> configRepositoryProvider) {
    // Asserts only run when the JVM enables them. Otherwise a null provider is only detected when
    // injectMembers calls get on it.
    assert userRepositoryProvider != null;
    this.userRepositoryProvider = userRepositoryProvider;
    assert configRepositoryProvider != null;
    this.configRepositoryProvider = configRepositoryProvider;
  }

  public static MembersInjector<MainActivity> create(
      Provider<UserRepository> userRepositoryProvider,
      Provider<ConfigRepository> configRepositoryProvider) {
    return new MainActivity_MembersInjector(userRepositoryProvider, configRepositoryProvider);
  }

  @Override
  public void injectMembers(MainActivity instance) {
    // The null check happens before either provider is called, so a null target never triggers any
    // provider.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.userRepository = userRepositoryProvider.get();
    instance.configRepository = configRepositoryProvider.get();
  }

  /**
   * Unlike injectMembers, these helpers do not check the instance, so a null instance fails with a
   * NullPointerException on the field write.
   */
  public static void injectUserRepository(
      MainActivity instance, Provider<UserRepository> userRepositoryProvider) {
    instance.userRepository = userRepositoryProvider.get();
  }

  public static void injectConfigRepository(
      MainActivity instance, Provider<ConfigRepository> configRepositoryProvider) {
    instance.configRepository = configRepositoryProvider.get();
  }
}
