/*
 * Dagger factory that constructs AMapManager with the Context from its provider. Each get() call
 * creates a new AMapManager, so reuse of a single instance has to come from outside this factory.
 */
package com.syrelio.driver.data.amap;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AMapManager_Factory implements Factory<AMapManager> {
  private final Provider<Context> contextProvider;

  public AMapManager_Factory(Provider<Context> contextProvider) {
    assert contextProvider != null;
    this.contextProvider = contextProvider;
  }

  @Override
  public AMapManager get() {
    return new AMapManager(contextProvider.get());
  }

  public static Factory<AMapManager> create(Provider<Context> contextProvider) {
    return new AMapManager_Factory(contextProvider);
  }
}
