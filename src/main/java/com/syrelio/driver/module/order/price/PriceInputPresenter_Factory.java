/*
 * Creates PriceInputPresenter objects from a view provider, OrderRepository and UserRepository
 * providers, and a members injector. Nothing is resolved at construction; each get() asks every
 * provider for one value, so a provider that returns a fresh object per call yields a presenter
 * with fresh dependencies.
 */
package com.syrelio.driver.module.order.price;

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
public final class PriceInputPresenter_Factory implements Factory<PriceInputPresenter> {
  /**
   * DaggerPriceInputComponent supplies a no-op injector here, so in that wiring the presenter
   * receives only its constructor arguments.
   */
  private final MembersInjector<PriceInputPresenter> priceInputPresenterMembersInjector;
  private final Provider<PriceInputContract.View> viewProvider;
  private final Provider<OrderRepository> orderRepositoryProvider;
  private final Provider<UserRepository> userRepositoryProvider;

  public PriceInputPresenter_Factory(
      MembersInjector<PriceInputPresenter> priceInputPresenterMembersInjector,
      Provider<PriceInputContract.View> viewProvider,
      Provider<OrderRepository> orderRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider) {
    // Enforced only with assertions enabled; otherwise a null provider is accepted and breaks the
    // first get() with a NullPointerException.
    assert priceInputPresenterMembersInjector != null;
    this.priceInputPresenterMembersInjector = priceInputPresenterMembersInjector;
    assert viewProvider != null;
    this.viewProvider = viewProvider;
    assert orderRepositoryProvider != null;
    this.orderRepositoryProvider = orderRepositoryProvider;
    assert userRepositoryProvider != null;
    this.userRepositoryProvider = userRepositoryProvider;
  }

  @Override
  public PriceInputPresenter get() {
    // The view is fetched first, then the two repositories; the injector runs on the finished
    // object, which injectMembers returns unchanged.
    return MembersInjectors.injectMembers(
        priceInputPresenterMembersInjector,
        new PriceInputPresenter(
            viewProvider.get(), orderRepositoryProvider.get(), userRepositoryProvider.get()));
  }

  public static Factory<PriceInputPresenter> create(
      MembersInjector<PriceInputPresenter> priceInputPresenterMembersInjector,
      Provider<PriceInputContract.View> viewProvider,
      Provider<OrderRepository> orderRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider) {
    return new PriceInputPresenter_Factory(
        priceInputPresenterMembersInjector, viewProvider, orderRepositoryProvider, userRepositoryProvider);
  }
}
