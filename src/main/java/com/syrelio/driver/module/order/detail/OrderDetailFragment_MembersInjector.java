/*
 * Dagger member injector that sets the fragment's presenter and userRepository fields from two
 * providers. injectMembers calls get on each provider at every injection, so any scoping lives
 * with the providers. A null instance throws NullPointerException, and the constructor asserts run
 * only when the JVM enables assertions.
 */
package com.syrelio.driver.module.order.detail;

import com.syrelio.driver.data.user.UserRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class OrderDetailFragment_MembersInjector implements MembersInjector<OrderDetailFragment> {
  private final Provider<OrderDetailPresenter> presenterProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  public OrderDetailFragment_MembersInjector(
      Provider<OrderDetailPresenter> presenterProvider,
      Provider<UserRepository> userRepositoryProvider) {
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
    assert userRepositoryProvider != null;
    this.userRepositoryProvider = userRepositoryProvider;
  }

  public static MembersInjector<OrderDetailFragment> create(
      Provider<OrderDetailPresenter> presenterProvider,
      Provider<UserRepository> userRepositoryProvider) {
    return new OrderDetailFragment_MembersInjector(presenterProvider, userRepositoryProvider);
  }

  @Override
  public void injectMembers(OrderDetailFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = presenterProvider.get();
    instance.userRepository = userRepositoryProvider.get();
  }

  /**
   * Each static helper sets a single field from its own provider and does no null check on the
   * instance.
   */
  public static void injectPresenter(
      OrderDetailFragment instance, Provider<OrderDetailPresenter> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }

  public static void injectUserRepository(
      OrderDetailFragment instance, Provider<UserRepository> userRepositoryProvider) {
    instance.userRepository = userRepositoryProvider.get();
  }
}
