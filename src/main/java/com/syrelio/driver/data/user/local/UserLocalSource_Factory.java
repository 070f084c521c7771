/*
 * Dagger factory that makes a new UserLocalSource around the SP from its provider each time get is
 * called. create is the static way to build the factory.
 */
package com.syrelio.driver.data.user.local;

import com.cynemex.utils.SP;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UserLocalSource_Factory implements Factory<UserLocalSource> {
  private final Provider<SP> spProvider;

  public UserLocalSource_Factory(
      Provider<SP> spProvider) {
    assert spProvider != null;
    this.spProvider = spProvider;
  }

  @Override
  public UserLocalSource get() {
    return new UserLocalSource(spProvider.get());
  }

  public static Factory<UserLocalSource> create(
      Provider<SP> spProvider) {
    return new UserLocalSource_Factory(spProvider);
  }
}
