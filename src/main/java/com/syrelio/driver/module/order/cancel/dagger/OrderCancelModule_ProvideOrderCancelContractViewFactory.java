/*
 * Lets DaggerOrderCancelComponent treat the module's view as a Provider, which it passes to
 * OrderCancelPresenter_Factory along with the repository providers.
 */
package com.syrelio.driver.module.order.cancel.dagger;

import com.syrelio.driver.module.order.cancel.OrderCancelContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Calls module.provideOrderCancelContractView() on every get(). A null view throws here instead of
 * being injected.
 */
public final class OrderCancelModule_ProvideOrderCancelContractViewFactory implements Factory<OrderCancelContract.View> {
  private final OrderCancelModule module;

  /**
   * The assert runs only with JVM assertions on; without them, a null module fails on the first
   * get() with NullPointerException.
   */
  public OrderCancelModule_ProvideOrderCancelContractViewFactory(OrderCancelModule module) {
    assert module != null;
    this.module = module;
  }

  public static Factory<OrderCancelContract.View> create(OrderCancelModule module) {
    return new OrderCancelModule_ProvideOrderCancelContractViewFactory(module);
  }

  @Override
  public OrderCancelContract.View get() {
    return Preconditions.checkNotNull(
        module.provideOrderCancelContractView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
