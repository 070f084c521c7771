/*
 * Dagger provider that reads the view from an OrderComplainModule; DaggerOrderComplainComponent
 * creates one at build time and passes it to the presenter factory.
 */
package com.syrelio.driver.module.order.complain.dagger;

import com.syrelio.driver.module.order.complain.OrderComplainContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Calls module.provideOrderComplainContractView() on every get(). A null view throws here instead of
 * being injected.
 */
public final class OrderComplainModule_ProvideOrderComplainContractViewFactory implements Factory<OrderComplainContract.View> {
  private final OrderComplainModule module;

  public OrderComplainModule_ProvideOrderComplainContractViewFactory(OrderComplainModule module) {
    // Checked only when assertions are enabled; otherwise a null module fails at the first get().
    assert module != null;
    this.module = module;
  }

  public static Factory<OrderComplainContract.View> create(OrderComplainModule module) {
    return new OrderComplainModule_ProvideOrderComplainContractViewFactory(module);
  }

  @Override
  public OrderComplainContract.View get() {
    return Preconditions.checkNotNull(
        module.provideOrderComplainContractView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
