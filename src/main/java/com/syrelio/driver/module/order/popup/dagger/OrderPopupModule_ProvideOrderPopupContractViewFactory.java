/*
 * Wraps an OrderPopupModule as a provider of the popup's view, so other factories can depend on
 * the view without knowing the module.
 */
package com.syrelio.driver.module.order.popup.dagger;

import com.syrelio.driver.module.order.popup.OrderPopupContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Calls module.provideOrderPopupContractView() on every get(). A null view throws here instead of
 * being injected.
 */
public final class OrderPopupModule_ProvideOrderPopupContractViewFactory
    implements Factory<OrderPopupContract.View> {
  private final OrderPopupModule module;

  public OrderPopupModule_ProvideOrderPopupContractViewFactory(OrderPopupModule module) {
    // The assert runs only with assertions enabled, so a null module otherwise shows up as a
    // NullPointerException in get().
    assert module != null;
    this.module = module;
  }

  /**
   * Both this and the constructor only store the module; neither touches the view yet.
   */
  public static Factory<OrderPopupContract.View> create(OrderPopupModule module) {
    return new OrderPopupModule_ProvideOrderPopupContractViewFactory(module);
  }

  @Override
  public OrderPopupContract.View get() {
    return Preconditions.checkNotNull(
        module.provideOrderPopupContractView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
