/*
 * Supplies the order list view held by OrderListModule wherever OrderListContract.View is needed.
 * The constructor and create() only wrap one module, and each get() asks that module again.
 */
package com.syrelio.driver.module.order.list.dagger;

import com.syrelio.driver.module.order.list.OrderListContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Calls module.provideOrderListContractView() on every get(). A null view throws here instead of
 * being injected.
 */
public final class OrderListModule_ProvideOrderListContractViewFactory
    implements Factory<OrderListContract.View> {
  private final OrderListModule module;

  public OrderListModule_ProvideOrderListContractViewFactory(OrderListModule module) {
    assert module != null;
    this.module = module;
  }

  public static Factory<OrderListContract.View> create(OrderListModule module) {
    return new OrderListModule_ProvideOrderListContractViewFactory(module);
  }

  @Override
  public OrderListContract.View get() {
    // The message passed to checkNotNull becomes the text of the NullPointerException raised when
    // the module returns null.
    return Preconditions.checkNotNull(
        module.provideOrderListContractView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
