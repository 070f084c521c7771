/*
 * Creates OrderOngoingPresenter instances. Each get() obtains the view, the AMapManager and both
 * repositories from their providers, one call each in that order, and constructs the presenter
 * with them. It then passes the presenter through the members injector, and that injector's result
 * is what get() returns. create() is the static entry that builds this factory from the same five
 * arguments.
 */
package com.syrelio.driver.module.order.ongoing;

import com.syrelio.driver.data.amap.AMapManager;
import com.syrelio.driver.data.order.OrderRepository;
import com.syrelio.driver.data.user.UserRepository;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

/**
 * Builds a new OrderOngoingPresenter on every get(). Nothing is cached between calls.
 */
public final class OrderOngoingPresenter_Factory implements Factory<OrderOngoingPresenter> {
  /**
   * Runs after construction on each new presenter; with a no-op injector, the presenter is
   * returned exactly as the constructor left it.
   */
  private final MembersInjector<OrderOngoingPresenter> orderOngoingPresenterMembersInjector;

  /**
   * Each provider is queried anew on every get(); whether the same instance comes back depends on
   * that provider.
   */
  private final Provider<OrderOngoingContract.View> viewProvider;

  private final Provider<AMapManager> mapManagerProvider;

  private final Provider<OrderRepository> orderRepositoryProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  public OrderOngoingPresenter_Factory(
      MembersInjector<OrderOngoingPresenter> orderOngoingPresenterMembersInjector,
      Provider<OrderOngoingContract.View> viewProvider,
      Provider<AMapManager> mapManagerProvider,
      Provider<OrderRepository> orderRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider) {
    // Checked only when Java assertions are enabled; with them off, a null provider is accepted
    // here and fails on the first get().
    assert orderOngoingPresenterMembersInjector != null;
    this.orderOngoingPresenterMembersInjector = orderOngoingPresenterMembersInjector;
    assert viewProvider != null;
    this.viewProvider = viewProvider;
    assert mapManagerProvider != null;
    this.mapManagerProvider = mapManagerProvider;
    assert orderRepositoryProvider != null;
    this.orderRepositoryProvider = orderRepositoryProvider;
    assert userRepositoryProvider != null;
    this.userRepositoryProvider = userRepositoryProvider;
  }

  @Override
  public OrderOngoingPresenter get() {
    return MembersInjectors.injectMembers(
        orderOngoingPresenterMembersInjector,
        new OrderOngoingPresenter(
            viewProvider.get(),
            mapManagerProvider.get(),
            orderRepositoryProvider.get(),
            userRepositoryProvider.get()));
  }

  public static Factory<OrderOngoingPresenter> create(
      MembersInjector<OrderOngoingPresenter> orderOngoingPresenterMembersInjector,
      Provider<OrderOngoingContract.View> viewProvider,
      Provider<AMapManager> mapManagerProvider,
      Provider<OrderRepository> orderRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider) {
    return new OrderOngoingPresenter_Factory(
        orderOngoingPresenterMembersInjector,
        viewProvider,
        mapManagerProvider,
        orderRepositoryProvider,
        userRepositoryProvider);
  }
}
