/*
 * Dagger members injector for GuideActivity that sets its sp and userRepository fields from two
 * Providers stored at construction. injectMembers rejects a null activity, then reads each
 * provider once in that order. The static injectSp and injectUserRepository each set one field and
 * skip the null check, for callers that fill fields individually.
 */
package com.syrelio.driver.module.guide;

import com.cynemex.utils.SP;
import com.syrelio.driver.data.user.UserRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class GuideActivity_MembersInjector implements MembersInjector<GuideActivity> {
  private final Provider<SP> spProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  public GuideActivity_MembersInjector(
      Provider<SP> spProvider, Provider<UserRepository> userRepositoryProvider) {
    assert spProvider != null;
    this.spProvider = spProvider;
    assert userRepositoryProvider != null;
    this.userRepositoryProvider = userRepositoryProvider;
  }

  public static MembersInjector<GuideActivity> create(
      Provider<SP> spProvider, Provider<UserRepository> userRepositoryProvider) {
    return new GuideActivity_MembersInjector(spProvider, userRepositoryProvider);
  }

  @Override
  public void injectMembers(GuideActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Both fields are assigned before injectMembers returns, so the activity should only use them
    // after this call.
    instance.sp = spProvider.get();
    instance.userRepository = userRepositoryProvider.get();
  }

  public static void injectSp(GuideActivity instance, Provider<SP> spProvider) {
    instance.sp = spProvider.get();
  }

  public static void injectUserRepository(
      GuideActivity instance, Provider<UserRepository> userRepositoryProvider) {
    instance.userRepository = userRepositoryProvider.get();
  }
}
