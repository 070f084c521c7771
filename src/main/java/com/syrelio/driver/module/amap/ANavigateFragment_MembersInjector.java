/*
 * Fills ANavigateFragment's injected presenter and user repository fields from their providers.
 * injectMembers sets both fields in one pass and rejects a null fragment, while the static helpers
 * set one field each. Each call asks its provider again, so the provider decides whether instances
 * are shared.
 */
package com.syrelio.driver.module.amap;

import com.syrelio.driver.data.user.UserRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ANavigateFragment_MembersInjector implements MembersInjector<ANavigateFragment> {
  private final Provider<ANavigatePresenter> presenterProvider;
  private final Provider<UserRepository> userRepositoryProvider;

  public ANavigateFragment_MembersInjector(
      Provider<ANavigatePresenter> presenterProvider, Provider<UserRepository> userRepositoryProvider) {
    // Java asserts run only when enabled. Without them, a null provider surfaces later as a
    // NullPointerException in injectMembers.
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
    assert userRepositoryProvider != null;
    this.userRepositoryProvider = userRepositoryProvider;
  }

  public static MembersInjector<ANavigateFragment> create(
      Provider<ANavigatePresenter> presenterProvider, Provider<UserRepository> userRepositoryProvider) {
    return new ANavigateFragment_MembersInjector(presenterProvider, userRepositoryProvider);
  }

  @Override
  public void injectMembers(ANavigateFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The fields are written directly, which needs them to be non-private in the fragment.
    instance.presenter = presenterProvider.get();
    instance.userRepository = userRepositoryProvider.get();
  }

  public static void injectPresenter(
      ANavigateFragment instance, Provider<ANavigatePresenter> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }

  public static void injectUserRepository(
      ANavigateFragment instance, Provider<UserRepository> userRepositoryProvider) {
    instance.userRepository = userRepositoryProvider.get();
  }
}
