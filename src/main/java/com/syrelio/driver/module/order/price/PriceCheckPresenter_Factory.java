/*
 * Creates a PriceCheckPresenter on each get() from four providers and then passes it through a
 * members injector. The static create method is equivalent to the constructor. Nothing is cached,
 * so each get() yields a new presenter with freshly provided dependencies.
 */
package com.syrelio.driver.module.order.price;

import com.syrelio.driver.data.config.ConfigRepository;
import com.syrelio.driver.data.order.OrderRepository;
import com.syrelio.driver.data.user.UserRepository;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class PriceCheckPresenter_Factory implements Factory<PriceCheckPresenter> {
  private final MembersInjector<PriceCheckPresenter> priceCheckPresenterMembersInjector;
  private final Provider<PriceCheckContract.View> viewProvider;
  private final Provider<OrderRepository> orderRepositoryProvider;
  private final Provider<UserRepository> userRepositoryProvider;
  private final Provider<ConfigRepository> configRepositoryProvider;

  public PriceCheckPresenter_Factory(
      MembersInjector<PriceCheckPresenter> priceCheckPresenterMembersInjector,
      Provider<PriceCheckContract.View> viewProvider,
      Provider<OrderRepository> orderRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<ConfigRepository> configRepositoryProvider) {
    // These asserts run only when assertions are enabled; otherwise a null provider fails on the
    // first get().
    assert priceCheckPresenterMembersInjector != null;
    this.priceCheckPresenterMembersInjector = priceCheckPresenterMembersInjector;
    assert viewProvider != null;
    this.viewProvider = viewProvider;
    assert orderRepositoryProvider != null;
    this.orderRepositoryProvider = orderRepositoryProvider;
    assert userRepositoryProvider != null;
    this.userRepositoryProvider = userRepositoryProvider;
    assert configRepositoryProvider != null;
    this.configRepositoryProvider = configRepositoryProvider;
  }

  @Override
  public PriceCheckPresenter get() {
    // The providers are called in argument order (view, order, user, config) before the
    // constructor runs, and injectMembers returns the same instance after applying the injector.
    return MembersInjectors.injectMembers(
        priceCheckPresenterMembersInjector,
        new PriceCheckPresenter(
            viewProvider.get(),
            orderRepositoryProvider.get(),
            userRepositoryProvider.get(),
            configRepositoryProvider.get()));
  }

  /**
   * Takes the same arguments as the constructor, in the same order.
   */
  public static Factory<PriceCheckPresenter> create(
      MembersInjector<PriceCheckPresenter> priceCheckPresenterMembersInjector,
      Provider<PriceCheckContract.View> viewProvider,
      Provider<OrderRepository> orderRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<ConfigRepository> configRepositoryProvider) {
    return new PriceCheckPresenter_Factory(
        priceCheckPresenterMembersInjector,
        viewProvider,
        orderRepositoryProvider,
        userRepositoryProvider,
        configRepositoryProvider);
  }
}
