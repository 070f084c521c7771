/*
 * A Dagger factory for OrderPopupPresenter. Each get() takes the view and both repositories from
 * their providers, constructs a new presenter and then runs the members injector on it. create is
 * the static entry that builds the factory, and the constructor asserts that each dependency is
 * non-null, which is checked only when assertions are enabled.
 */
package com.syrelio.driver.module.order.popup;

import com.syrelio.driver.data.order.OrderRepository;
import com.syrelio.driver.data.user.UserRepository;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class OrderPopupPresenter_Factory implements Factory<OrderPopupPresenter> {
  private final MembersInjector<OrderPopupPresenter> membersInjector;
  private final Provider<OrderPopupContract.View> viewProvider;
  private final Provider<OrderRepository> orderRepositoryProvider;
  private final Provider<UserRepository> userRepositoryProvider;
  public OrderPopupPresenter_Factory(MembersInjector<OrderPopupPresenter> membersInjector, Provider<OrderPopupContract.View> viewProvider, Provider<OrderRepository> orderRepositoryProvider, Provider<UserRepository> userRepositoryProvider) {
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
  public OrderPopupPresenter get() {
    // No caching here, so each call yields a new presenter.
    return createPresenter();
  }

  public OrderPopupPresenter createPresenter() {
    // Member injection runs after the constructor returns, so injected members are not yet set
    // while the constructor runs.
    return MembersInjectors.injectMembers(
        membersInjector, new OrderPopupPresenter(viewProvider.get(), orderRepositoryProvider.get(), userRepositoryProvider.get()));
  }

  public static Factory<OrderPopupPresenter> create(
      MembersInjector<OrderPopupPresenter> membersInjector, Provider<OrderPopupContract.View> viewProvider, Provider<OrderRepository> orderRepositoryProvider, Provider<UserRepository> userRepositoryProvider) {
    return new OrderPopupPresenter_Factory(membersInjector, viewProvider, orderRepositoryProvider, userRepositoryProvider);
  }
}
