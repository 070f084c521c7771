package com.syrelio.driver.common.dagger;

import com.cynemex.utils.SP;
import com.syrelio.driver.api.CarpoolOrderApiNew;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * {@link Factory} for {@link CarpoolOrderApiNew}. This class supports
 * dependency injection.
 */
public final class AppModule_ProvideCarpoolOrderApiNewFactory implements Factory<CarpoolOrderApiNew> {
  /**
   * Creates CarpoolOrderApiNew on demand by calling AppModule with the SP taken from spProvider.
   */
  private final AppModule module;

  private final Provider<SP> spProvider;

  public AppModule_ProvideCarpoolOrderApiNewFactory(AppModule module, Provider<SP> spProvider) {  
    // These asserts run only when assertions are enabled. Otherwise a null argument is stored and
    // fails later in get().
    assert module != null;
    this.module = module;
    assert spProvider != null;
    this.spProvider = spProvider;
  }

  /**
   * Creates a new {@link Factory} for the given {@link dagger.Provides @Provides} method, which handles
   * dependency injection.
   */
  public static Factory<CarpoolOrderApiNew> create(AppModule module, Provider<SP> spProvider) {  
    return new AppModule_ProvideCarpoolOrderApiNewFactory(module, spProvider);
  }

  /**
   * Proxies a call to the {@link dagger.Provides @Provides} method.
   */
  public CarpoolOrderApiNew provideCarpoolOrderApiNew() {  
    // Calls the module method on every call, so without a caching wrapper each get() builds a new
    // object. A null result throws NullPointerException with this message.
    return Preconditions
        .checkNotNull(module.provideCarpoolOrderApiNew(spProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public CarpoolOrderApiNew get() {  
    return provideCarpoolOrderApiNew();
  }
}
