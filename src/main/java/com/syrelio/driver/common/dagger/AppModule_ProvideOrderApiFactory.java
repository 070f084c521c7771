package com.syrelio.driver.common.dagger;

import com.cynemex.utils.SP;
import com.syrelio.driver.api.OrderApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * {@link Factory} for {@link OrderApi}. This class supports
 * dependency injection.
 */
public final class AppModule_ProvideOrderApiFactory implements Factory<OrderApi> {
  /**
   * Creates OrderApi on demand by calling AppModule with the SP taken from spProvider.
   */
  private final AppModule module;

  private final Provider<SP> spProvider;

  public AppModule_ProvideOrderApiFactory(AppModule module, Provider<SP> spProvider) {  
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
  public static Factory<OrderApi> create(AppModule module, Provider<SP> spProvider) {  
    return new AppModule_ProvideOrderApiFactory(module, spProvider);
  }

  /**
   * Proxies a call to the {@link dagger.Provides @Provides} method.
   */
  public OrderApi provideOrderApi() {  
    // Calls the module method on every call, so each get() builds a new object unless wrapped. A
    // null result throws NullPointerException with this message.
    return Preconditions
        .checkNotNull(module.provideOrderApi(spProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public OrderApi get() {  
    return provideOrderApi();
  }
}
