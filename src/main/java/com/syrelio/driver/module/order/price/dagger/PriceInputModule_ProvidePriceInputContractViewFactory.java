/*
 * Wraps a PriceInputModule as a provider of the input screen's view, so other factories can depend
 * on the view without the module.
 */
package com.syrelio.driver.module.order.price.dagger;

import com.syrelio.driver.module.order.price.PriceInputContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Calls module.providePriceInputContractView() on every get(). A null view throws here instead of being
 * injected.
 */
public final class PriceInputModule_ProvidePriceInputContractViewFactory implements Factory<PriceInputContract.View> {
  private final PriceInputModule module;

  public PriceInputModule_ProvidePriceInputContractViewFactory(PriceInputModule module) {
    // The assert runs only with assertions enabled, so a null module otherwise shows up as a
    // NullPointerException in get().
    assert module != null;
    this.module = module;
  }

  /**
   * DaggerPriceInputComponent calls this rather than the constructor; both only store the module.
   */
  public static Factory<PriceInputContract.View> create(PriceInputModule module) {
    return new PriceInputModule_ProvidePriceInputContractViewFactory(module);
  }

  @Override
  public PriceInputContract.View get() {
    return Preconditions.checkNotNull(
        module.providePriceInputContractView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
