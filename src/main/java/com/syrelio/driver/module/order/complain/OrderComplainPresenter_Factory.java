/*
 * Dagger factory for OrderComplainPresenter: it holds one provider per constructor argument plus a
 * members injector, which DaggerOrderComplainComponent sets to no-op, so get() comes down to the
 * constructor call. Nothing is cached between calls.
 */
package com.syrelio.driver.module.order.complain;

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
public final class OrderComplainPresenter_Factory implements Factory<OrderComplainPresenter> {
  /**
   * Runs after construction; with the no-op injector from the component it leaves the presenter as
   * it was built.
   */
  private final MembersInjector<OrderComplainPresenter> orderComplainPresenterMembersInjector;
  private final Provider<OrderComplainContract.View> viewProvider;
  private final Provider<OrderRepository> orderRepositoryProvider;
  private final Provider<UserRepository> userRepositoryProvider;

  public OrderComplainPresenter_Factory(
      MembersInjector<OrderComplainPresenter> orderComplainPresenterMembersInjector,
      Provider<OrderComplainContract.View> viewProvider,
      Provider<OrderRepository> orderRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider) {
    // These asserts act only when assertions are enabled; otherwise a null provider surfaces as a
    // NullPointerException inside get().
    assert orderComplainPresenterMembersInjector != null;
    this.orderComplainPresenterMembersInjector = orderComplainPresenterMembersInjector;
    assert viewProvider != null;
    this.viewProvider = viewProvider;
    assert orderRepositoryProvider != null;
    this.orderRepositoryProvider = orderRepositoryProvider;
    assert userRepositoryProvider != null;
    this.userRepositoryProvider = userRepositoryProvider;
  }

  @Override
  public OrderComplainPresenter get() {
    // The view, order and user providers are asked in that order, the presenter is constructed,
    // then the injector runs on it and that same instance is returned.
    return MembersInjectors.injectMembers(
        orderComplainPresenterMembersInjector,
        new OrderComplainPresenter(
            viewProvider.get(), orderRepositoryProvider.get(), userRepositoryProvider.get()));
  }

  /**
   * Static entry point that the component uses; it only forwards to the constructor.
   */
  public static Factory<OrderComplainPresenter> create(
      MembersInjector<OrderComplainPresenter> orderComplainPresenterMembersInjector,
      Provider<OrderComplainContract.View> viewProvider,
      Provider<OrderRepository> orderRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider) {
    return new OrderComplainPresenter_Factory(
        orderComplainPresenterMembersInjector, viewProvider, orderRepositoryProvider, userRepositoryProvider);
  }
}
