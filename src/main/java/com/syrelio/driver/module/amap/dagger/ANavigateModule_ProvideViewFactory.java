/*
 * Supplies ANavigateContract.View by asking the module on each get(). A null from provideView
 * fails at once with a NullPointerException and the given message, because that method is not
 * @Nullable.
 */
package com.syrelio.driver.module.amap.dagger;

import com.syrelio.driver.module.amap.ANavigateContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ANavigateModule_ProvideViewFactory implements Factory<ANavigateContract.View> {
  private final ANavigateModule module;

  public ANavigateModule_ProvideViewFactory(ANavigateModule module) {
    assert module != null;
    this.module = module;
  }

  public static Factory<ANavigateContract.View> create(ANavigateModule module) {
    return new ANavigateModule_ProvideViewFactory(module);
  }

  @Override
  public ANavigateContract.View get() {
    // Every consumer gets the one fragment handed to ANavigateModule.
    return Preconditions.checkNotNull(
        module.provideView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
