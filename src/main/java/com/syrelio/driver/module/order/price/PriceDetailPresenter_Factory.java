/*
 * Creates PriceDetailPresenter objects from a view provider, providers for the order, user and
 * config repositories, and a members injector. Construction only stores these sources, so a
 * provider that would fail is not touched until get() runs.
 */
package com.syrelio.driver.module.order.price;

import com.syrelio.driver.data.config.ConfigRepository;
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
public final class PriceDetailPresenter_Factory implements Factory<PriceDetailPresenter> {
  /**
   * With the no-op injector that DaggerPriceDetailComponent passes, nothing is injected after
   * construction.
   */
  private final MembersInjector<PriceDetailPresenter> priceDetailPresenterMembersInjector;
  private final Provider<PriceDetailContract.View> viewProvider;
  private final Provider<OrderRepository> orderRepositoryProvider;
  private final Provider<UserRepository> userRepositoryProvider;
  private final Provider<ConfigRepository> configRepositoryProvider;

  public PriceDetailPresenter_Factory(
      MembersInjector<PriceDetailPresenter> priceDetailPresenterMembersInjector,
      Provider<PriceDetailContract.View> viewProvider,
      Provider<OrderRepository> orderRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<ConfigRepository> configRepositoryProvider) {
    // The asserts guard only when assertions are enabled; with them off, a null provider surfaces
    // as a NullPointerException inside get().
    assert priceDetailPresenterMembersInjector != null;
    this.priceDetailPresenterMembersInjector = priceDetailPresenterMembersInjector;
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
  public PriceDetailPresenter get() {
    // Providers are read left to right: the view first, then the order, user and config
    // repositories, in the order of the constructor parameters. injectMembers returns the very
    // presenter it received.
    return MembersInjectors.injectMembers(
        priceDetailPresenterMembersInjector,
        new PriceDetailPresenter(
            viewProvider.get(),
            orderRepositoryProvider.get(),
            userRepositoryProvider.get(),
            configRepositoryProvider.get()));
  }

  /**
   * Static entry point that just forwards to the constructor; both store the same five references.
   */
  public static Factory<PriceDetailPresenter> create(
      MembersInjector<PriceDetailPresenter> priceDetailPresenterMembersInjector,
      Provider<PriceDetailContract.View> viewProvider,
      Provider<OrderRepository> orderRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<ConfigRepository> configRepositoryProvider) {
    return new PriceDetailPresenter_Factory(
        priceDetailPresenterMembersInjector,
        viewProvider,
        orderRepositoryProvider,
        userRepositoryProvider,
        configRepositoryProvider);
  }
}
