/*
 * Supplies UserRemoteSource objects to Dagger. Each call to get() asks both providers afresh and
 * passes their results to the constructor, API first and Context second. create() is a static
 * shortcut to the constructor.
 */
package com.syrelio.driver.data.user.remote;

import android.content.Context;
import com.syrelio.driver.api.DriverApi;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UserRemoteSource_Factory implements Factory<UserRemoteSource> {
  private final Provider<DriverApi> driverApiProvider;

  private final Provider<Context> contextProvider;

  public UserRemoteSource_Factory(
      Provider<DriverApi> driverApiProvider,
      Provider<Context> contextProvider) {
    // These null checks are Java asserts, so they run only when assertions are enabled.
    assert driverApiProvider != null;
    this.driverApiProvider = driverApiProvider;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
  }

  @Override
  public UserRemoteSource get() {
    return new UserRemoteSource(driverApiProvider.get(), contextProvider.get());
  }

  public static Factory<UserRemoteSource> create(
      Provider<DriverApi> driverApiProvider,
      Provider<Context> contextProvider) {
    return new UserRemoteSource_Factory(driverApiProvider, contextProvider);
  }
}
