/*
 * Creates OrderListPresenter instances for injection. The constructor stores one members injector
 * and three providers. Each get() asks the view, order repository and user repository providers
 * once each, in that order, and passes the results to the presenter's constructor. The members
 * injector then fills any injected members before the presenter is returned.
 */
package com.syrelio.driver.module.order.list;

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
public final class OrderListPresenter_Factory implements Factory<OrderListPresenter> {
  private final MembersInjector<OrderListPresenter> membersInjector;
  private final Provider<OrderListContract.View> viewProvider;
  private final Provider<OrderRepository> orderRepositoryProvider;
  private final Provider<UserRepository> userRepositoryProvider;

  public OrderListPresenter_Factory(
      MembersInjector<OrderListPresenter> membersInjector,
      Provider<OrderListContract.View> viewProvider,
      Provider<OrderRepository> orderRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider) {
    // These asserts run only when Java assertions are enabled; otherwise a null argument is stored
    // and fails later, on get().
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
  public OrderListPresenter get() {
    // injectMembers returns the instance it was given, so the caller receives the same presenter
    // that was just constructed, with its members filled in.
    return MembersInjectors.injectMembers(
        membersInjector,
        new OrderListPresenter(
            viewProvider.get(), orderRepositoryProvider.get(), userRepositoryProvider.get()));
  }

  public static Factory<OrderListPresenter> create(
      MembersInjector<OrderListPresenter> membersInjector,
      Provider<OrderListContract.View> viewProvider,
      Provider<OrderRepository> orderRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider) {
    return new OrderListPresenter_Factory(
        membersInjector, viewProvider, orderRepositoryProvider, userRepositoryProvider);
  }
}
