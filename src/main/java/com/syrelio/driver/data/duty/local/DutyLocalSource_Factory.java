/*
 * Makes a new DutyLocalSource on each get() from the SP its provider yields; that SP holds the
 * on-duty flag and reminder settings.
 */
package com.syrelio.driver.data.duty.local;

import com.cynemex.utils.SP;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DutyLocalSource_Factory implements Factory<DutyLocalSource> {
  private final Provider<SP> spProvider;

  public DutyLocalSource_Factory(
      Provider<SP> spProvider) {
    assert spProvider != null;
    this.spProvider = spProvider;
  }

  @Override
  public DutyLocalSource get() {
    return new DutyLocalSource(spProvider.get());
  }

  public static Factory<DutyLocalSource> create(
      Provider<SP> spProvider) {
    return new DutyLocalSource_Factory(spProvider);
  }
}
