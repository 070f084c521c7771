/*
 * Builds OrderCancelPresenter for Dagger. Each get() call takes fresh values from the three
 * providers, passes them to the presenter's @Inject constructor and then runs the members injector
 * on the new instance. The static create method is the entry point that wires the providers
 * together.
 */
package com.syrelio.driver.module.order.cancel;

import com.syrelio.driver.data.order.OrderRepository;
import com.syrelio.driver.data.user.UserRepository;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class OrderCancelPresenter_Factory implements Factory<OrderCancelPresenter> {
  private final MembersInjector<OrderCancelPresenter> membersInjector;

  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<OrderCancelContract.View> viewProvider;

  private final Provider<OrderRepository> orderRepositoryProvider;

  public OrderCancelPresenter_Factory(
      MembersInjector<OrderCancelPresenter> membersInjector,
      Provider<UserRepository> userRepositoryProvider,
      Provider<OrderCancelContract.View> viewProvider,
      Provider<OrderRepository> orderRepositoryProvider) {
    // These checks run only when JVM assertions are enabled. Otherwise a null provider fails
    // later, inside get().
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert userRepositoryProvider != null;
    this.userRepositoryProvider = userRepositoryProvider;
    assert viewProvider != null;
    this.viewProvider = viewProvider;
    assert orderRepositoryProvider != null;
    this.orderRepositoryProvider = orderRepositoryProvider;
  }

  @Override
  public OrderCancelPresenter get() {
    // The arguments follow the constructor's order: user repository, view, then order repository.
    // Members injection runs on the instance after construction.
    return MembersInjectors.injectMembers(
        membersInjector,
        new OrderCancelPresenter(
            userRepositoryProvider.get(), viewProvider.get(), orderRepositoryProvider.get()));
  }

  public static Factory<OrderCancelPresenter> create(
      MembersInjector<OrderCancelPresenter> membersInjector,
      Provider<UserRepository> userRepositoryProvider,
      Provider<OrderCancelContract.View> viewProvider,
      Provider<OrderRepository> orderRepositoryProvider) {
    return new OrderCancelPresenter_Factory(
        membersInjector, userRepositoryProvider, viewProvider, orderRepositoryProvider);
  }
}
