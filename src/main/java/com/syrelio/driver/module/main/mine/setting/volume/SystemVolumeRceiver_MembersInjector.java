/*
 * Dagger members injector that fills SystemVolumeRceiver's userRepository field from a provider.
 */
package com.syrelio.driver.module.main.mine.setting.volume;

import com.syrelio.driver.data.user.UserRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Sets SystemVolumeRceiver.userRepository from the provider on every injection.
 */
public final class SystemVolumeRceiver_MembersInjector implements MembersInjector<SystemVolumeRceiver> {
  private final Provider<UserRepository> userRepositoryProvider;

  public SystemVolumeRceiver_MembersInjector(Provider<UserRepository> userRepositoryProvider) {
    assert userRepositoryProvider != null;
    this.userRepositoryProvider = userRepositoryProvider;
  }

  public static MembersInjector<SystemVolumeRceiver> create(
      Provider<UserRepository> userRepositoryProvider) {
    return new SystemVolumeRceiver_MembersInjector(userRepositoryProvider);
  }

  @Override
  public void injectMembers(SystemVolumeRceiver instance) {
    // A null instance is rejected before the provider is called.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // One provider call per injection; whether the same repository comes back each time depends on
    // the provider.
    instance.userRepository = userRepositoryProvider.get();
  }

  /**
   * Static form that sets only this field. It has no null check, so the provider is called first
   * and a null instance then fails on the field write.
   */
  public static void injectUserRepository(
      SystemVolumeRceiver instance, Provider<UserRepository> userRepositoryProvider) {
    instance.userRepository = userRepositoryProvider.get();
  }
}
