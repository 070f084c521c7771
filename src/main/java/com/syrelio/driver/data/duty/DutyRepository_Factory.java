/*
 * Builds a DutyRepository from a local and a remote duty source, each fetched from its provider
 * only when get() is called. The local source, which keeps the on-duty flag and reminder settings
 * in SP, is passed first.
 */
package com.syrelio.driver.data.duty;

import com.syrelio.driver.data.duty.local.DutyLocalSource;
import com.syrelio.driver.data.duty.remote.DutyRemoteSource;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DutyRepository_Factory implements Factory<DutyRepository> {
  private final Provider<DutyLocalSource> localSourceProvider;

  private final Provider<DutyRemoteSource> remoteSourceProvider;

  public DutyRepository_Factory(
      Provider<DutyLocalSource> localSourceProvider,
      Provider<DutyRemoteSource> remoteSourceProvider) {
    // Asserts run only with assertions enabled; otherwise nulls are stored and fail at get().
    assert localSourceProvider != null;
    this.localSourceProvider = localSourceProvider;
    assert remoteSourceProvider != null;
    this.remoteSourceProvider = remoteSourceProvider;
  }

  @Override
  public DutyRepository get() {
    // This is a fresh repository on each call; whether the sources are shared depends on the
    // providers handed in.
    return new DutyRepository(localSourceProvider.get(), remoteSourceProvider.get());
  }

  public static Factory<DutyRepository> create(
      Provider<DutyLocalSource> localSourceProvider,
      Provider<DutyRemoteSource> remoteSourceProvider) {
    return new DutyRepository_Factory(localSourceProvider, remoteSourceProvider);
  }
}
