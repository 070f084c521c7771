package com.syrelio.driver.common.dagger;

import android.content.Context;

import com.cynemex.utils.SP;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * {@link Factory} for {@link SP}. This class supports
 * dependency injection.
 */
public final class AppModule_ProvideSPFactory implements Factory<SP> {
  private final AppModule module;

  private final Provider<Context> contextProvider;

  public AppModule_ProvideSPFactory(AppModule module, Provider<Context> contextProvider) {  
    assert module != null;
    this.module = module;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
  }

  /**
   * Creates a new {@link Factory} for the given {@link dagger.Provides @Provides} method, which handles
   * dependency injection.
   */
  public static Factory<SP> create(AppModule module, Provider<Context> contextProvider) {  
    return new AppModule_ProvideSPFactory(module, contextProvider);
  }

  /**
   * Proxies a call to the {@link dagger.Provides @Provides} method.
   */
  public SP provideSP() {  
    return Preconditions
        .checkNotNull(module.provideSP(contextProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public SP get() {  
    return provideSP();
  }
}
