/*
 * Builds a DriverInfoComponent. The Builder must receive a non-null AppComponent before build, or
 * build throws IllegalStateException. The module given to module() is only null-checked and then
 * dropped, and the component keeps neither object. inject applies a no-op members injector, so the
 * view passed to it has no fields set.
 */
package com.syrelio.driver.module.account.info.dagger;

import com.syrelio.driver.common.dagger.AppComponent;
import com.syrelio.driver.module.account.info.DriverInfoContract;

import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

public final class DaggerDriverInfoComponent implements DriverInfoComponent {
  private DaggerDriverInfoComponent(Builder builder) {
    assert builder != null;
  }

  public static Builder builder() {
    return new Builder();
  }

  @Override
  public void inject(DriverInfoContract.View view) {
    MembersInjectors.<DriverInfoContract.View>noOp().injectMembers(view);
  }

  public static final class Builder {
    private AppComponent appComponent;

    private Builder() {
    }

    public DriverInfoComponent build() {
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerDriverInfoComponent(this);
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    @Deprecated
    public Builder module(DriverInfoMoudle module) {
      Preconditions.checkNotNull(module);
      return this;
    }
  }
}
