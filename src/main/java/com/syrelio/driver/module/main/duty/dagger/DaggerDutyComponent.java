/*
 * Connects DutyFragment to a DutyPresenter. The Builder collects a DutyModule and an AppComponent,
 * build() checks that both are set, and the constructor runs initialize once to chain the
 * providers. The view comes from the module, and each of the three repositories is fetched from
 * the AppComponent when its provider's get() is called. The presenter factory combines these
 * providers, and inject() passes the fragment to a members injector that fills its presenter from
 * that factory.
 */
package com.syrelio.driver.module.main.duty.dagger;

import com.syrelio.driver.common.dagger.AppComponent;
import com.syrelio.driver.data.duty.DutyRepository;
import com.syrelio.driver.data.order.OrderRepository;
import com.syrelio.driver.data.user.UserRepository;
import com.syrelio.driver.module.main.duty.DutyContract;
import com.syrelio.driver.module.main.duty.DutyFragment;
import com.syrelio.driver.module.main.duty.DutyFragment_MembersInjector;
import com.syrelio.driver.module.main.duty.DutyPresenter;
import com.syrelio.driver.module.main.duty.DutyPresenter_Factory;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerDutyComponent implements DutyComponent {
  /**
   * Built from builder.module, so it relies on build() having checked that the module is set.
   */
  private Provider<DutyContract.View> viewProvider;

  private Provider<DutyRepository> dutyRepositoryProvider;

  private Provider<OrderRepository> orderRepositoryProvider;

  private Provider<UserRepository> userRepositoryProvider;

  private Provider<DutyPresenter> dutyPresenterProvider;

  private MembersInjector<DutyFragment> dutyFragmentMembersInjector;

  private DaggerDutyComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final Builder builder) {
    this.viewProvider = DutyModule_ProvideDutyContractViewFactory.create(builder.module);
    // Each repository provider keeps the AppComponent captured during initialize and calls its
    // getter on every get(). A null result is stopped by checkNotNull with the given message and
    // never reaches the presenter.
    this.dutyRepositoryProvider = new Factory<DutyRepository>() {
      private final AppComponent appComponent = builder.appComponent;

      @Override
      public DutyRepository get() {
        return Preconditions.checkNotNull(
            appComponent.getDutyRepository(), "Cannot return null from a non-@Nullable component method");
      }
    };
    this.orderRepositoryProvider = new Factory<OrderRepository>() {
      private final AppComponent appComponent = builder.appComponent;

      @Override
      public OrderRepository get() {
        return Preconditions.checkNotNull(
            appComponent.getOrderRepository(), "Cannot return null from a non-@Nullable component method");
      }
    };
    this.userRepositoryProvider = new Factory<UserRepository>() {
      private final AppComponent appComponent = builder.appComponent;

      @Override
      public UserRepository get() {
        return Preconditions.checkNotNull(
            appComponent.getUserRepository(), "Cannot return null from a non-@Nullable component method");
      }
    };
    // This must come after the four providers above, because they are read here and would still be
    // null if this line moved earlier. The noOp injector means the presenter gets no further
    // members after it is constructed.
    this.dutyPresenterProvider = DutyPresenter_Factory.create(
        MembersInjectors.noOp(),
        viewProvider,
        dutyRepositoryProvider,
        orderRepositoryProvider,
        userRepositoryProvider);
    this.dutyFragmentMembersInjector = DutyFragment_MembersInjector.create(dutyPresenterProvider);
  }

  @Override
  public void inject(DutyFragment fragment) {
    dutyFragmentMembersInjector.injectMembers(fragment);
  }

  public static final class Builder {
    private DutyModule module;

    private AppComponent appComponent;

    private Builder() {}

    /**
     * Both checks run here, not in the setters, so a missing module or AppComponent shows up as an
     * IllegalStateException at build time that names the missing type.
     */
    public DutyComponent build() {
      if (module == null) {
        throw new IllegalStateException(DutyModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerDutyComponent(this);
    }

    public Builder dutyModule(DutyModule module) {
      // A null argument is rejected at once, so build() only has to check for setters that were
      // never called.
      this.module = Preconditions.checkNotNull(module);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
