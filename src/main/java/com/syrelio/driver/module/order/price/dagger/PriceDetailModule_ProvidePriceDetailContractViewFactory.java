/*
 * Wraps a PriceDetailModule as a provider of the detail screen's view, so other factories can
 * depend on the view without the module.
 */
package com.syrelio.driver.module.order.price.dagger;

import com.syrelio.driver.module.order.price.PriceDetailContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Calls module.providePriceDetailContractView() on every get(). A null view throws here instead of being
 * injected.
 */
public final class PriceDetailModule_ProvidePriceDetailContractViewFactory implements Factory<PriceDetailContract.View> {
  private final PriceDetailModule module;

  public PriceDetailModule_ProvidePriceDetailContractViewFactory(PriceDetailModule module) {
    // The assert runs only with assertions enabled, so a null module otherwise shows up as a
    // NullPointerException in get().
    assert module != null;
    this.module = module;
  }

  /**
   * DaggerPriceDetailComponent calls this rather than the constructor; both only store the module.
   */
  public static Factory<PriceDetailContract.View> create(PriceDetailModule module) {
    return new PriceDetailModule_ProvidePriceDetailContractViewFactory(module);
  }

  @Override
  public PriceDetailContract.View get() {
    return Preconditions.checkNotNull(
        module.providePriceDetailContractView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
