/*
 * Dagger component that injects OrderComplainActivity. Builder refuses to build until both the
 * module and the AppComponent are set. initialize then wires the providers in dependency order:
 * the view, the two repositories, the presenter factory over them, and the activity injector over
 * that. Each inject call runs the injector, which builds a new presenter from a freshly requested
 * view and repositories.
 */
package com.syrelio.driver.module.order.complain.dagger;

import com.syrelio.driver.common.dagger.AppComponent;
import com.syrelio.driver.data.order.OrderRepository;
import com.syrelio.driver.data.user.UserRepository;
import com.syrelio.driver.module.order.complain.OrderComplainActivity;
import com.syrelio.driver.module.order.complain.OrderComplainActivity_MembersInjector;
import com.syrelio.driver.module.order.complain.OrderComplainContract;
import com.syrelio.driver.module.order.complain.OrderComplainPresenter;
import com.syrelio.driver.module.order.complain.OrderComplainPresenter_Factory;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Component for OrderComplainActivity. The view comes from OrderComplainModule, the repositories
 * come from AppComponent, and all of them are handed to OrderComplainPresenter.
 */
public final class DaggerOrderComplainComponent implements OrderComplainComponent {
  private Provider<OrderComplainContract.View> orderComplainContractViewProvider;

  private Provider<OrderRepository> orderRepositoryProvider;

  private Provider<UserRepository> userRepositoryProvider;

  private Provider<OrderComplainPresenter> orderComplainPresenterProvider;

  private MembersInjector<OrderComplainActivity> orderComplainActivityMembersInjector;

  private DaggerOrderComplainComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Order matters: each provider is built from the fields assigned above it, so moving a line
   * earlier would hand null providers to the factory.
   */
  private void initialize(final Builder builder) {

    this.orderComplainContractViewProvider =
        OrderComplainModule_ProvideOrderComplainContractViewFactory.create(builder.orderComplainModule);

    this.orderRepositoryProvider =
        new Factory<OrderRepository>() {
          // Captures the AppComponent at build time; getOrderRepository is called again on every
          // get(), and a null result throws NullPointerException with the message below.
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public OrderRepository get() {
            return Preconditions.checkNotNull(
                appComponent.getOrderRepository(), "Cannot return null from a non-@Nullable component method");
          }
        };

    this.userRepositoryProvider =
        new Factory<UserRepository>() {
          // Same pattern as the order repository: the component is captured once and its getter is
          // called on each get().
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public UserRepository get() {
            return Preconditions.checkNotNull(
                appComponent.getUserRepository(), "Cannot return null from a non-@Nullable component method");
          }
        };

    this.orderComplainPresenterProvider =
        OrderComplainPresenter_Factory.create(
            MembersInjectors.<OrderComplainPresenter>noOp(),
            orderComplainContractViewProvider,
            orderRepositoryProvider,
            userRepositoryProvider);

    this.orderComplainActivityMembersInjector =
        OrderComplainActivity_MembersInjector.create(orderComplainPresenterProvider);
  }

  @Override
  public void inject(OrderComplainActivity activity) {
    orderComplainActivityMembersInjector.injectMembers(activity);
  }

  public static final class Builder {
    private OrderComplainModule orderComplainModule;

    private AppComponent appComponent;

    private Builder() {}

    public OrderComplainComponent build() {
      // A missing setting fails here with an IllegalStateException that names the class, rather
      // than later inside a provider.
      if (orderComplainModule == null) {
        throw new IllegalStateException(OrderComplainModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerOrderComplainComponent(this);
    }

    public Builder setOrderComplainModule(OrderComplainModule orderComplainModule) {
      // Null is rejected at set time with a NullPointerException.
      this.orderComplainModule = Preconditions.checkNotNull(orderComplainModule);
      return this;
    }

    public Builder setAppComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
