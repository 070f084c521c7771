/*
 * Supplies ConfigRepository objects by taking a ConfigLocalSource and a ConfigRemoteSource from
 * their providers and passing them, local first, to the repository's constructor. The providers
 * are fixed at construction, and create() is a static form of the constructor.
 */
package com.syrelio.driver.data.config;

import com.syrelio.driver.data.config.local.ConfigLocalSource;
import com.syrelio.driver.data.config.remote.ConfigRemoteSource;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ConfigRepository_Factory implements Factory<ConfigRepository> {
  private final Provider<ConfigLocalSource> configLocalSourceProvider;

  private final Provider<ConfigRemoteSource> configRemoteSourceProvider;

  public ConfigRepository_Factory(
      Provider<ConfigLocalSource> configLocalSourceProvider,
      Provider<ConfigRemoteSource> configRemoteSourceProvider) {
    // Asserts run only with assertions enabled; otherwise a null provider is stored and fails at
    // get().
    assert configLocalSourceProvider != null;
    this.configLocalSourceProvider = configLocalSourceProvider;
    assert configRemoteSourceProvider != null;
    this.configRemoteSourceProvider = configRemoteSourceProvider;
  }

  @Override
  public ConfigRepository get() {
    // The arguments are fetched in constructor order, local then remote, and a new repository is
    // built on every call.
    return new ConfigRepository(configLocalSourceProvider.get(), configRemoteSourceProvider.get());
  }

  public static Factory<ConfigRepository> create(
      Provider<ConfigLocalSource> configLocalSourceProvider,
      Provider<ConfigRemoteSource> configRemoteSourceProvider) {
    return new ConfigRepository_Factory(configLocalSourceProvider, configRemoteSourceProvider);
  }
}
