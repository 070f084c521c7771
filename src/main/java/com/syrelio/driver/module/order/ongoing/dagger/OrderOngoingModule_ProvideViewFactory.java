/*
 * Supplies the ongoing-order view held by OrderOngoingModule. DaggerOrderOngoingComponent uses it
 * as the viewProvider passed into OrderOngoingPresenter_Factory.
 */
package com.syrelio.driver.module.order.ongoing.dagger;

import com.syrelio.driver.module.order.ongoing.OrderOngoingContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Calls module.provideView() on every get(). A null view throws NullPointerException here instead
 * of being injected.
 */
public final class OrderOngoingModule_ProvideViewFactory implements Factory<OrderOngoingContract.View> {
  private final OrderOngoingModule module;

  public OrderOngoingModule_ProvideViewFactory(OrderOngoingModule module) {
    // Asserted only when Java assertions are enabled; otherwise a null module surfaces as a
    // NullPointerException on the first get().
    assert module != null;
    this.module = module;
  }

  public static Factory<OrderOngoingContract.View> create(OrderOngoingModule module) {
    return new OrderOngoingModule_ProvideViewFactory(module);
  }

  @Override
  public OrderOngoingContract.View get() {
    return Preconditions.checkNotNull(
        module.provideView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
