/*
 * Dagger factory that builds an OrderRemoteSource from an OrderApi and the UserRepository. It
 * reads both from their providers on each get call, not when the factory is constructed.
 */
package com.syrelio.driver.data.order.remote;

import com.syrelio.driver.api.OrderApi;
import com.syrelio.driver.data.user.UserRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class OrderRemoteSource_Factory implements Factory<OrderRemoteSource> {
  private final Provider<OrderApi> orderApiProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  public OrderRemoteSource_Factory(
      Provider<OrderApi> orderApiProvider,
      Provider<UserRepository> userRepositoryProvider) {
    // These asserts run only when the JVM has assertions enabled; otherwise a null provider only
    // fails later, when get dereferences it.
    assert orderApiProvider != null;
    this.orderApiProvider = orderApiProvider;
    assert userRepositoryProvider != null;
    this.userRepositoryProvider = userRepositoryProvider;
  }

  @Override
  public OrderRemoteSource get() {
    return new OrderRemoteSource(orderApiProvider.get(), userRepositoryProvider.get());
  }

  public static Factory<OrderRemoteSource> create(
      Provider<OrderApi> orderApiProvider,
      Provider<UserRepository> userRepositoryProvider) {
    return new OrderRemoteSource_Factory(orderApiProvider, userRepositoryProvider);
  }
}
