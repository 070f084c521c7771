/*
 * Adapts OrderPayModule.provideView to a Provider so the pay component can pass the view to the
 * presenter factory; each get calls the module again and throws NullPointerException if it returns
 * null.
 */
package com.syrelio.driver.module.order.pay.dagger;

import com.syrelio.driver.module.order.pay.OrderPayContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class OrderPayModule_ProvideViewFactory implements Factory<OrderPayContract.View> {
  private final OrderPayModule module;

  public OrderPayModule_ProvideViewFactory(OrderPayModule module) {
    assert module != null;
    this.module = module;
  }

  public static Factory<OrderPayContract.View> create(OrderPayModule module) {
    return new OrderPayModule_ProvideViewFactory(module);
  }

  @Override
  public OrderPayContract.View get() {
    return Preconditions.checkNotNull(
        module.provideView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
