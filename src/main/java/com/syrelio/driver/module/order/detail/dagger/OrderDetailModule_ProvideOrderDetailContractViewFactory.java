/*
 * Dagger provider that asks the OrderDetailModule for its view each time get() runs, so the
 * presenter receives whatever view the module was built with.
 */
package com.syrelio.driver.module.order.detail.dagger;

import com.syrelio.driver.module.order.detail.OrderDetailContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Calls module.provideOrderDetailContractView() on every get(). A null view throws here instead of
 * being injected.
 */
public final class OrderDetailModule_ProvideOrderDetailContractViewFactory
    implements Factory<OrderDetailContract.View> {
  private final OrderDetailModule module;

  public OrderDetailModule_ProvideOrderDetailContractViewFactory(OrderDetailModule module) {
    // Checked only when assertions are enabled; otherwise a null module fails at the first get().
    assert module != null;
    this.module = module;
  }

  public static Factory<OrderDetailContract.View> create(OrderDetailModule module) {
    return new OrderDetailModule_ProvideOrderDetailContractViewFactory(module);
  }

  @Override
  public OrderDetailContract.View get() {
    return Preconditions.checkNotNull(
        module.provideOrderDetailContractView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
