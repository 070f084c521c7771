/*
 * Wraps a PriceCheckModule as a provider of the check screen's view, so other factories can depend
 * on the view without the module.
 */
package com.syrelio.driver.module.order.price.dagger;

import com.syrelio.driver.module.order.price.PriceCheckContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Calls module.providePriceCheckContractView() on every get(). A null view throws here instead of being
 * injected.
 */
public final class PriceCheckModule_ProvidePriceCheckContractViewFactory implements Factory<PriceCheckContract.View> {
  private final PriceCheckModule module;

  public PriceCheckModule_ProvidePriceCheckContractViewFactory(PriceCheckModule module) {
    // The assert runs only with assertions enabled, so a null module otherwise shows up as a
    // NullPointerException in get().
    assert module != null;
    this.module = module;
  }

  /**
   * DaggerPriceCheckComponent calls this rather than the constructor; both only store the module.
   */
  public static Factory<PriceCheckContract.View> create(PriceCheckModule module) {
    return new PriceCheckModule_ProvidePriceCheckContractViewFactory(module);
  }

  @Override
  public PriceCheckContract.View get() {
    return Preconditions.checkNotNull(
        module.providePriceCheckContractView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
