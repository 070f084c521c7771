/*
 * Builds a CarpoolOrderRepository from its two API providers, taking a value from each on every
 * get(). The constructor only stores the providers, and create() is a static form of the
 * constructor.
 */
package com.syrelio.driver.data.carpoolOrder;

import com.syrelio.driver.api.CarpoolOrderApi;
import com.syrelio.driver.api.CarpoolOrderApiNew;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CarpoolOrderRepository_Factory implements Factory<CarpoolOrderRepository> {
  private final Provider<CarpoolOrderApi> carpoolOrderApiProvider;

  private final Provider<CarpoolOrderApiNew> carpoolOrderApiNewProvider;

  public CarpoolOrderRepository_Factory(
      Provider<CarpoolOrderApi> carpoolOrderApiProvider,
      Provider<CarpoolOrderApiNew> carpoolOrderApiNewProvider) {
    // Asserts run only with assertions enabled; otherwise a null provider is stored and fails
    // later in get().
    assert carpoolOrderApiProvider != null;
    this.carpoolOrderApiProvider = carpoolOrderApiProvider;
    assert carpoolOrderApiNewProvider != null;
    this.carpoolOrderApiNewProvider = carpoolOrderApiNewProvider;
  }

  @Override
  public CarpoolOrderRepository get() {
    // Each call constructs a new repository; this factory itself does not keep one instance
    // despite the repository's @Singleton.
    return new CarpoolOrderRepository(carpoolOrderApiProvider.get(), carpoolOrderApiNewProvider.get());
  }

  public static Factory<CarpoolOrderRepository> create(
      Provider<CarpoolOrderApi> carpoolOrderApiProvider,
      Provider<CarpoolOrderApiNew> carpoolOrderApiNewProvider) {
    return new CarpoolOrderRepository_Factory(carpoolOrderApiProvider, carpoolOrderApiNewProvider);
  }
}
