/*
 * Hands out the module's stored map view on each get(). Because provideView is not @Nullable, a
 * null view throws a NullPointerException with the given message instead of reaching the
 * presenter.
 */
package com.syrelio.driver.module.amap.dagger;

import com.syrelio.driver.module.amap.AMapContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AMapModule_ProvideViewFactory implements Factory<AMapContract.View> {
  private final AMapModule module;

  public AMapModule_ProvideViewFactory(AMapModule module) {
    assert module != null;
    this.module = module;
  }

  public static Factory<AMapContract.View> create(AMapModule module) {
    return new AMapModule_ProvideViewFactory(module);
  }

  @Override
  public AMapContract.View get() {
    // The same module is asked each time, so every consumer gets the one view it was built with.
    return Preconditions.checkNotNull(
        module.provideView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
