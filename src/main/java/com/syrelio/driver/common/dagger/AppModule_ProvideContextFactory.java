package com.syrelio.driver.common.dagger;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * {@link Factory} for {@link Context}. This class supports
 * dependency injection.
 */
public final class AppModule_ProvideContextFactory implements Factory<Context> {
  private final AppModule module;

  public AppModule_ProvideContextFactory(AppModule module) {  
    assert module != null;
    this.module = module;
  }

  /**
   * Creates a new {@link Factory} for the given {@link dagger.Provides @Provides} method, which handles
   * dependency injection.
   */
  public static Factory<Context> create(AppModule module) {  
    return new AppModule_ProvideContextFactory(module);
  }

  /**
   * Proxies a call to the {@link dagger.Provides @Provides} method.
   */
  public Context provideContext() {  
    return Preconditions
        .checkNotNull(module.provideContext(), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public Context get() {  
    return provideContext();
  }
}
