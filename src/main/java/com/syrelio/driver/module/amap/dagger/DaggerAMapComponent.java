/*
 * Dagger component that injects AMapFragment. The Builder needs both an AMapModule and an
 * AppComponent; build throws IllegalStateException if either is missing. initialize chains
 * providers: the view comes from the module, AMapManager is fetched from AppComponent, the
 * presenter factory combines the two, and the fragment injector sets the presenter. inject must be
 * called before the fragment's injected fields are used.
 */
package com.syrelio.driver.module.amap.dagger;

import com.syrelio.driver.common.dagger.AppComponent;
import com.syrelio.driver.data.amap.AMapManager;
import com.syrelio.driver.module.amap.AMapContract;
import com.syrelio.driver.module.amap.AMapFragment;
import com.syrelio.driver.module.amap.AMapFragment_MembersInjector;
import com.syrelio.driver.module.amap.AMapPresenter;
import com.syrelio.driver.module.amap.AMapPresenter_Factory;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerAMapComponent implements AMapComponent {
  private Provider<AMapContract.View> viewProvider;
  private Provider<AMapManager> aMapManagerProvider;
  private Provider<AMapPresenter> presenterProvider;
  private MembersInjector<AMapFragment> membersInjector;

  private DaggerAMapComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {

    this.viewProvider = AMapModule_ProvideViewFactory.create(builder.aMapModule);
    // Asks AppComponent on every get and throws NullPointerException with the given message if it
    // returns null.
    this.aMapManagerProvider =
        new Factory<AMapManager>() {
          private final AppComponent component = builder.appComponent;

          @Override
          public AMapManager get() {
            return Preconditions.checkNotNull(
                component.getAMapManager(), "Cannot return null from a non-@Nullable component method");
          }
        };
    // The no-op injector means the presenter gets only constructor arguments. No scoping wrapper
    // is applied, so each get goes back to the factory.
    this.presenterProvider =
        AMapPresenter_Factory.create(
            MembersInjectors.noOp(), viewProvider, aMapManagerProvider);
    this.membersInjector = AMapFragment_MembersInjector.create(presenterProvider);
  }

  @Override
  public void inject(AMapFragment mapFragment) {
    membersInjector.injectMembers(mapFragment);
  }

  public static final class Builder {
    private AMapModule aMapModule;
    private AppComponent appComponent;

    private Builder() {}

    public AMapComponent build() {
      // The setters already reject null, so these checks only catch a setter that was never
      // called; the module is checked first.
      if (aMapModule == null) {
        throw new IllegalStateException(AMapModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerAMapComponent(this);
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    public Builder aMapModule(AMapModule aMapModule) {
      this.aMapModule = Preconditions.checkNotNull(aMapModule);
      return this;
    }
  }
}
