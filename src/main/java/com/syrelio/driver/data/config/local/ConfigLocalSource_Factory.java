/*
 * Makes a ConfigLocalSource around the SP its provider yields, building a new one on each get();
 * create() wraps the constructor.
 */
package com.syrelio.driver.data.config.local;

import com.cynemex.utils.SP;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ConfigLocalSource_Factory implements Factory<ConfigLocalSource> {
  private final Provider<SP> spProvider;

  public ConfigLocalSource_Factory(
      Provider<SP> spProvider) {
    // Only checked with assertions enabled.
    assert spProvider != null;
    this.spProvider = spProvider;
  }

  @Override
  public ConfigLocalSource get() {
    return new ConfigLocalSource(spProvider.get());
  }

  public static Factory<ConfigLocalSource> create(
      Provider<SP> spProvider) {
    return new ConfigLocalSource_Factory(spProvider);
  }
}
