/*
 * Dagger component that injects ANavigateFragment. The Builder requires an ANavigateModule and an
 * AppComponent, and build fails with IllegalStateException if either is unset. initialize builds
 * the view provider from the module and a UserRepository provider backed by AppComponent. It
 * combines them into the presenter factory and hands the presenter and repository providers to the
 * fragment injector. Calling inject fills the fragment's presenter and repository fields.
 */
package com.syrelio.driver.module.amap.dagger;

import com.syrelio.driver.common.dagger.AppComponent;
import com.syrelio.driver.data.user.UserRepository;
import com.syrelio.driver.module.amap.ANavigateContract;
import com.syrelio.driver.module.amap.ANavigateFragment;
import com.syrelio.driver.module.amap.ANavigateFragment_MembersInjector;
import com.syrelio.driver.module.amap.ANavigatePresenter;
import com.syrelio.driver.module.amap.ANavigatePresenter_Factory;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerANavigateComponent implements ANavigateComponent {
  private Provider<ANavigateContract.View> viewProvider;
  private Provider<UserRepository> userRepositoryProvider;
  private Provider<ANavigatePresenter> presenterProvider;
  private MembersInjector<ANavigateFragment> membersInjector;

  private DaggerANavigateComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {

    this.viewProvider = ANavigateModule_ProvideViewFactory.create(builder.aNavigateModule);
    // Delegates to AppComponent on each get and throws NullPointerException with this message on a
    // null result.
    this.userRepositoryProvider =
        new Factory<UserRepository>() {
          private final AppComponent component = builder.appComponent;

          @Override
          public UserRepository get() {
            return Preconditions.checkNotNull(
                component.getUserRepository(), "Cannot return null from a non-@Nullable component method");
          }
        };
    // The presenter gets no member injection, and it is not scoped here, so each get asks the
    // factory again.
    this.presenterProvider =
        ANavigatePresenter_Factory.create(
            MembersInjectors.noOp(), viewProvider, userRepositoryProvider);
    // The same repository provider feeds both the presenter and the fragment, so both ask
    // AppComponent for their UserRepository.
    this.membersInjector =
        ANavigateFragment_MembersInjector.create(presenterProvider, userRepositoryProvider);
  }

  @Override
  public void inject(ANavigateFragment aNavigateFragment) {
    membersInjector.injectMembers(aNavigateFragment);
  }

  public static final class Builder {
    private ANavigateModule aNavigateModule;
    private AppComponent appComponent;

    private Builder() {}

    public ANavigateComponent build() {
      // Setters already throw on null, so these checks only fire for a module or component that
      // was never set; the module is checked first.
      if (aNavigateModule == null) {
        throw new IllegalStateException(ANavigateModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerANavigateComponent(this);
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    public Builder aNavigateModule(ANavigateModule aNavigateModule) {
      this.aNavigateModule = Preconditions.checkNotNull(aNavigateModule);
      return this;
    }
  }
}
