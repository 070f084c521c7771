/*
 * Builds a DutyRemoteSource from a DriverApi and a UserRepository, taking each from its provider
 * on every get(). create() wraps the constructor.
 */
package com.syrelio.driver.data.duty.remote;

import com.syrelio.driver.api.DriverApi;
import com.syrelio.driver.data.user.UserRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DutyRemoteSource_Factory implements Factory<DutyRemoteSource> {
  private final Provider<DriverApi> driverApiProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  public DutyRemoteSource_Factory(
      Provider<DriverApi> driverApiProvider,
      Provider<UserRepository> userRepositoryProvider) {
    // Asserts run only with assertions enabled; otherwise a null provider fails later in get().
    assert driverApiProvider != null;
    this.driverApiProvider = driverApiProvider;
    assert userRepositoryProvider != null;
    this.userRepositoryProvider = userRepositoryProvider;
  }

  @Override
  public DutyRemoteSource get() {
    // The providers are queried in constructor order, API first, and a new source results on each
    // call.
    return new DutyRemoteSource(driverApiProvider.get(), userRepositoryProvider.get());
  }

  public static Factory<DutyRemoteSource> create(
      Provider<DriverApi> driverApiProvider,
      Provider<UserRepository> userRepositoryProvider) {
    return new DutyRemoteSource_Factory(driverApiProvider, userRepositoryProvider);
  }
}
