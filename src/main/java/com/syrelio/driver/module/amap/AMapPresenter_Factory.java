/*
 * Builds AMapPresenter objects for Dagger. Each get() constructs a presenter from the view and
 * AMapManager providers, in the constructor's order. It then runs the members injector on that
 * presenter and returns the same instance. create() is a static wrapper over the constructor.
 */
package com.syrelio.driver.module.amap;

import com.syrelio.driver.data.amap.AMapManager;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class AMapPresenter_Factory implements Factory<AMapPresenter> {
  private final MembersInjector<AMapPresenter> aMapPresenterMembersInjector;
  private final Provider<AMapContract.View> viewProvider;
  private final Provider<AMapManager> aMapManagerProvider;

  public AMapPresenter_Factory(
      MembersInjector<AMapPresenter> aMapPresenterMembersInjector,
      Provider<AMapContract.View> viewProvider,
      Provider<AMapManager> aMapManagerProvider) {
    // These asserts check only when assertions are enabled; otherwise a null provider surfaces
    // later as a NullPointerException in get().
    assert aMapPresenterMembersInjector != null;
    this.aMapPresenterMembersInjector = aMapPresenterMembersInjector;
    assert viewProvider != null;
    this.viewProvider = viewProvider;
    assert aMapManagerProvider != null;
    this.aMapManagerProvider = aMapManagerProvider;
  }

  @Override
  public AMapPresenter get() {
    return MembersInjectors.injectMembers(
        aMapPresenterMembersInjector,
        new AMapPresenter(viewProvider.get(), aMapManagerProvider.get()));
  }

  public static Factory<AMapPresenter> create(
      MembersInjector<AMapPresenter> aMapPresenterMembersInjector,
      Provider<AMapContract.View> viewProvider,
      Provider<AMapManager> aMapManagerProvider) {
    return new AMapPresenter_Factory(aMapPresenterMembersInjector, viewProvider, aMapManagerProvider);
  }
}
