/*
 * Turns stored dependency sources into OrderPayPresenter instances. The constructor and create()
 * only record the members injector and the providers for the view, OrderRepository and
 * UserRepository, and no provider is asked for a value until get() runs. Two get() calls never
 * return the same presenter object.
 */
package com.syrelio.driver.module.order.pay;

import com.syrelio.driver.data.order.OrderRepository;
import com.syrelio.driver.data.user.UserRepository;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

/**
 * Each get() builds a new presenter from fresh provider values, then runs the members injector on
 * it.
 */
public final class OrderPayPresenter_Factory implements Factory<OrderPayPresenter> {
  /**
   * Applied after construction; a no-op injector leaves the presenter with only its constructor
   * arguments.
   */
  private final MembersInjector<OrderPayPresenter> orderPayPresenterMembersInjector;
  private final Provider<OrderPayContract.View> viewProvider;
  private final Provider<OrderRepository> orderRepositoryProvider;
  private final Provider<UserRepository> userRepositoryProvider;

  public OrderPayPresenter_Factory(
      MembersInjector<OrderPayPresenter> orderPayPresenterMembersInjector,
      Provider<OrderPayContract.View> viewProvider,
      Provider<OrderRepository> orderRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider) {
    // Each assert fires only when the JVM has assertions enabled; otherwise a null provider is
    // stored and fails with a NullPointerException at the first get().
    assert orderPayPresenterMembersInjector != null;
    this.orderPayPresenterMembersInjector = orderPayPresenterMembersInjector;
    assert viewProvider != null;
    this.viewProvider = viewProvider;
    assert orderRepositoryProvider != null;
    this.orderRepositoryProvider = orderRepositoryProvider;
    assert userRepositoryProvider != null;
    this.userRepositoryProvider = userRepositoryProvider;
  }

  @Override
  public OrderPayPresenter get() {
    // Arguments are read left to right, view first, in the order of the constructor parameters;
    // injectMembers then hands back the same presenter it was given.
    return MembersInjectors.injectMembers(
        orderPayPresenterMembersInjector,
        new OrderPayPresenter(
            viewProvider.get(), orderRepositoryProvider.get(), userRepositoryProvider.get()));
  }

  public static Factory<OrderPayPresenter> create(
      MembersInjector<OrderPayPresenter> orderPayPresenterMembersInjector,
      Provider<OrderPayContract.View> viewProvider,
      Provider<OrderRepository> orderRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider) {
    return new OrderPayPresenter_Factory(
        orderPayPresenterMembersInjector, viewProvider, orderRepositoryProvider, userRepositoryProvider);
  }
}
