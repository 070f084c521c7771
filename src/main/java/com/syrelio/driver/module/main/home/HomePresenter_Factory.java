/*
 * Dagger factory for HomePresenter. Each get call takes the view and both repositories from their
 * providers, builds a new presenter, and runs the members injector on it. The static create method
 * is a shorthand for the constructor.
 */
package com.syrelio.driver.module.main.home;

import com.syrelio.driver.data.order.OrderRepository;
import com.syrelio.driver.data.user.UserRepository;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class HomePresenter_Factory implements Factory<HomePresenter> {
  private final MembersInjector<HomePresenter> membersInjector;
  private final Provider<HomeContract.View> viewProvider;
  private final Provider<OrderRepository> orderRepositoryProvider;
  private final Provider<UserRepository> userRepositoryProvider;

  public HomePresenter_Factory(
      MembersInjector<HomePresenter> membersInjector,
      Provider<HomeContract.View> viewProvider,
      Provider<OrderRepository> orderRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider) {
    // These null checks run only when JVM assertions are enabled; without them a null provider is
    // stored as is.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert viewProvider != null;
    this.viewProvider = viewProvider;
    assert orderRepositoryProvider != null;
    this.orderRepositoryProvider = orderRepositoryProvider;
    assert userRepositoryProvider != null;
    this.userRepositoryProvider = userRepositoryProvider;
  }

  @Override
  public HomePresenter get() {
    // No instance is cached here, so each call builds a fresh presenter, and members are injected
    // only after the constructor has run.
    return MembersInjectors.injectMembers(
        membersInjector,
        new HomePresenter(
            viewProvider.get(), orderRepositoryProvider.get(), userRepositoryProvider.get()));
  }

  public static Factory<HomePresenter> create(
      MembersInjector<HomePresenter> membersInjector,
      Provider<HomeContract.View> viewProvider,
      Provider<OrderRepository> orderRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider) {
    // Same as calling the constructor; the result is returned as the Factory interface.
    return new HomePresenter_Factory(
        membersInjector, viewProvider, orderRepositoryProvider, userRepositoryProvider);
  }
}
