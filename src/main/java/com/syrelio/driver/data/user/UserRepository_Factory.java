/*
 * A Dagger factory that builds UserRepository from three providers, one for each constructor
 * argument. The static create method is the entry point and just calls the constructor. Each get
 * call builds a new repository.
 */
package com.syrelio.driver.data.user;

import com.cynemex.utils.SP;
import com.syrelio.driver.data.user.local.UserLocalSource;
import com.syrelio.driver.data.user.remote.UserRemoteSource;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UserRepository_Factory implements Factory<UserRepository> {
  private final Provider<UserLocalSource> localSourceProvider;

  private final Provider<UserRemoteSource> remoteSourceProvider;

  private final Provider<SP> spProvider;

  public UserRepository_Factory(
      Provider<UserLocalSource> localSourceProvider,
      Provider<UserRemoteSource> remoteSourceProvider,
      Provider<SP> spProvider) {
    // Assertions run only when the JVM enables them; otherwise a null provider is stored and fails
    // at get.
    assert localSourceProvider != null;
    this.localSourceProvider = localSourceProvider;
    assert remoteSourceProvider != null;
    this.remoteSourceProvider = remoteSourceProvider;
    assert spProvider != null;
    this.spProvider = spProvider;
  }

  @Override
  public UserRepository get() {
    // Each provider is asked again on every call, and this factory keeps no instance between
    // calls.
    return new UserRepository(
        localSourceProvider.get(), remoteSourceProvider.get(), spProvider.get());
  }

  public static Factory<UserRepository> create(
      Provider<UserLocalSource> localSourceProvider,
      Provider<UserRemoteSource> remoteSourceProvider,
      Provider<SP> spProvider) {
    return new UserRepository_Factory(localSourceProvider, remoteSourceProvider, spProvider);
  }
}
