/*
 * Dagger factory that builds a new OrderRepository on every get(), taking one local and one remote
 * source from the providers at that moment. create is the static entry point that wraps the two
 * providers; whether the sources are shared between repositories depends on how those providers
 * are scoped.
 */
package com.syrelio.driver.data.order;

import com.syrelio.driver.data.order.local.OrderLocalSource;
import com.syrelio.driver.data.order.remote.OrderRemoteSource;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class OrderRepository_Factory implements Factory<OrderRepository> {
  private final Provider<OrderLocalSource> localSourceProvider;
  private final Provider<OrderRemoteSource> remoteSourceProvider;

  public OrderRepository_Factory(
      Provider<OrderLocalSource> localSourceProvider,
      Provider<OrderRemoteSource> remoteSourceProvider) {
    // assert is checked only when JVM assertions are enabled; otherwise a null provider is
    // accepted here and fails later, when get() calls it.
    assert localSourceProvider != null;
    this.localSourceProvider = localSourceProvider;
    assert remoteSourceProvider != null;
    this.remoteSourceProvider = remoteSourceProvider;
  }

  @Override
  public OrderRepository get() {
    return new OrderRepository(localSourceProvider.get(), remoteSourceProvider.get());
  }

  public static Factory<OrderRepository> create(
      Provider<OrderLocalSource> localSourceProvider,
      Provider<OrderRemoteSource> remoteSourceProvider) {
    return new OrderRepository_Factory(localSourceProvider, remoteSourceProvider);
  }
}
