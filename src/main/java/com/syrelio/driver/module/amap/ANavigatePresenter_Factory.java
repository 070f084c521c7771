/*
 * Builds ANavigatePresenter instances. Each get() constructs one with a view and a user repository
 * from the providers, then runs the members injector over it. Nothing is cached, so each get()
 * yields a new presenter. create() is a static alternative to the constructor.
 */
package com.syrelio.driver.module.amap;

import com.syrelio.driver.data.user.UserRepository;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class ANavigatePresenter_Factory implements Factory<ANavigatePresenter> {
  /**
   * Runs after construction, so any fields it sets are not yet there while the constructor runs.
   */
  private final MembersInjector<ANavigatePresenter> aNavigatePresenterMembersInjector;
  private final Provider<ANavigateContract.View> viewProvider;
  private final Provider<UserRepository> userRepositoryProvider;

  public ANavigatePresenter_Factory(
      MembersInjector<ANavigatePresenter> aNavigatePresenterMembersInjector,
      Provider<ANavigateContract.View> viewProvider,
      Provider<UserRepository> userRepositoryProvider) {
    assert aNavigatePresenterMembersInjector != null;
    this.aNavigatePresenterMembersInjector = aNavigatePresenterMembersInjector;
    assert viewProvider != null;
    this.viewProvider = viewProvider;
    assert userRepositoryProvider != null;
    this.userRepositoryProvider = userRepositoryProvider;
  }

  @Override
  public ANavigatePresenter get() {
    // The constructor arguments come first and member injection second, so the presenter's
    // constructor cannot see injected fields.
    return MembersInjectors.injectMembers(
        aNavigatePresenterMembersInjector,
        new ANavigatePresenter(viewProvider.get(), userRepositoryProvider.get()));
  }

  public static Factory<ANavigatePresenter> create(
      MembersInjector<ANavigatePresenter> aNavigatePresenterMembersInjector,
      Provider<ANavigateContract.View> viewProvider,
      Provider<UserRepository> userRepositoryProvider) {
    return new ANavigatePresenter_Factory(
        aNavigatePresenterMembersInjector, viewProvider, userRepositoryProvider);
  }
}
