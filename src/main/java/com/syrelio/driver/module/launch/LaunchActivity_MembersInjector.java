/*
 * Dagger members injector for LaunchActivity that assigns its sp and userRepository fields from
 * Providers captured by the constructor. injectMembers throws NullPointerException on a null
 * activity, then reads each provider once, sp first. create wraps the constructor, and the static
 * per-field methods assign one dependency without checking the instance.
 */
package com.syrelio.driver.module.launch;

import com.cynemex.utils.SP;
import com.syrelio.driver.data.user.UserRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LaunchActivity_MembersInjector implements MembersInjector<LaunchActivity> {
  private final Provider<SP> spProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  public LaunchActivity_MembersInjector(
      Provider<SP> spProvider, Provider<UserRepository> userRepositoryProvider) {
    assert spProvider != null;
    this.spProvider = spProvider;
    assert userRepositoryProvider != null;
    this.userRepositoryProvider = userRepositoryProvider;
  }

  public static MembersInjector<LaunchActivity> create(
      Provider<SP> spProvider, Provider<UserRepository> userRepositoryProvider) {
    return new LaunchActivity_MembersInjector(spProvider, userRepositoryProvider);
  }

  @Override
  public void injectMembers(LaunchActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // LaunchActivity uses these fields right after its component injects it in onCreate, so both
    // must be filled by then.
    instance.sp = spProvider.get();
    instance.userRepository = userRepositoryProvider.get();
  }

  public static void injectSp(LaunchActivity instance, Provider<SP> spProvider) {
    instance.sp = spProvider.get();
  }

  public static void injectUserRepository(
      LaunchActivity instance, Provider<UserRepository> userRepositoryProvider) {
    instance.userRepository = userRepositoryProvider.get();
  }
}
