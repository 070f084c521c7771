/*
 * Builds the dependency graph for OrderPopupFragment and injects its presenter. The builder needs
 * both an OrderPopupModule and an AppComponent before build() succeeds. initialize() then wires
 * providers in dependency order: the view comes from the module, the two repositories are read
 * from the AppComponent, and all three feed the presenter factory. inject() hands the fragment to
 * a members injector that pulls a presenter from that chain.
 */
package com.syrelio.driver.module.order.popup.dagger;

import com.syrelio.driver.common.dagger.AppComponent;
import com.syrelio.driver.data.order.OrderRepository;
import com.syrelio.driver.data.user.UserRepository;
import com.syrelio.driver.module.order.popup.OrderPopupContract;
import com.syrelio.driver.module.order.popup.OrderPopupFragment;
import com.syrelio.driver.module.order.popup.OrderPopupFragment_MembersInjector;
import com.syrelio.driver.module.order.popup.OrderPopupPresenter;
import com.syrelio.driver.module.order.popup.OrderPopupPresenter_Factory;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerOrderPopupComponent implements OrderPopupComponent {
  private Provider<OrderPopupContract.View> orderPopupContractViewProvider;

  private Provider<OrderRepository> orderRepositoryProvider;

  private Provider<UserRepository> userRepositoryProvider;

  private Provider<OrderPopupPresenter> orderPopupPresenterProvider;

  private MembersInjector<OrderPopupFragment> orderPopupFragmentMembersInjector;

  /**
   * The assert only runs when assertions are enabled; the builder reaches here only after build()
   * has checked both inputs.
   */
  private DaggerOrderPopupComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Providers are assigned in dependency order because each create call takes the earlier fields
   * as arguments; a provider that has not been assigned yet would be captured as null.
   */
  private void initialize(final Builder builder) {

    this.orderPopupContractViewProvider =
        OrderPopupModule_ProvideOrderPopupContractViewFactory.create(builder.popupModule);

    this.orderRepositoryProvider =
        new Factory<OrderRepository>() {
          // The AppComponent is captured when initialize runs, but the repository is requested
          // from it anew on every get().
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public OrderRepository get() {
            // Preconditions.checkNotNull throws a NullPointerException with this message if the
            // AppComponent returns null for the repository.
            return Preconditions.checkNotNull(
                appComponent.getOrderRepository(), "Cannot return null from a non-@Nullable component method");
          }
        };

    this.userRepositoryProvider =
        new Factory<UserRepository>() {
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public UserRepository get() {
            return Preconditions.checkNotNull(
                appComponent.getUserRepository(), "Cannot return null from a non-@Nullable component method");
          }
        };

    // The no-op members injector means the presenter receives everything through its constructor
    // and no fields are set afterwards.
    this.orderPopupPresenterProvider =
        OrderPopupPresenter_Factory.create(
            MembersInjectors.<OrderPopupPresenter>noOp(),
            orderPopupContractViewProvider,
            orderRepositoryProvider,
            userRepositoryProvider);

    // No scoping is applied, so each inject call asks the chain again and each fragment gets its
    // own presenter.
    this.orderPopupFragmentMembersInjector =
        OrderPopupFragment_MembersInjector.create(orderPopupPresenterProvider);
  }

  @Override
  public void inject(OrderPopupFragment fragment) {
    orderPopupFragmentMembersInjector.injectMembers(fragment);
  }

  public static final class Builder {
    private AppComponent appComponent;

    private OrderPopupModule popupModule;

    private Builder() {}

    public OrderPopupComponent build() {
      // The module is checked first, so if neither input was set the error names OrderPopupModule.
      if (popupModule == null) {
        throw new IllegalStateException(OrderPopupModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerOrderPopupComponent(this);
    }

    public Builder setPopupModule(OrderPopupModule popupModule) {
      // Null is rejected immediately, so a missing value shows up at the setter rather than later
      // in build().
      this.popupModule = Preconditions.checkNotNull(popupModule);
      return this;
    }

    public Builder setAppComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
