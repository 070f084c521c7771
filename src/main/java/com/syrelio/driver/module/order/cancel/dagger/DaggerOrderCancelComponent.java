/*
 * Construction goes through Builder, which requires both the module and AppComponent; initialize
 * then builds the providers once, in the order their users need them. The user and order
 * repository providers each copy AppComponent and ask it again on every get(), so nothing is
 * cached at this level. Each inject(activity) passes through OrderCancelActivity_MembersInjector,
 * which takes a presenter from orderCancelPresenterProvider and assigns it to the activity.
 */
package com.syrelio.driver.module.order.cancel.dagger;

import com.syrelio.driver.common.dagger.AppComponent;
import com.syrelio.driver.data.order.OrderRepository;
import com.syrelio.driver.data.user.UserRepository;
import com.syrelio.driver.module.order.cancel.OrderCancelActivity;
import com.syrelio.driver.module.order.cancel.OrderCancelActivity_MembersInjector;
import com.syrelio.driver.module.order.cancel.OrderCancelContract;
import com.syrelio.driver.module.order.cancel.OrderCancelPresenter;
import com.syrelio.driver.module.order.cancel.OrderCancelPresenter_Factory;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Component for OrderCancelActivity. The view comes from OrderCancelModule, the repositories come
 * from AppComponent, and all of them are handed to OrderCancelPresenter.
 */
public final class DaggerOrderCancelComponent implements OrderCancelComponent {
  private Provider<UserRepository> userRepositoryProvider;

  private Provider<OrderCancelContract.View> orderCancelContractViewProvider;

  private Provider<OrderRepository> orderRepositoryProvider;

  private Provider<OrderCancelPresenter> orderCancelPresenterProvider;

  private MembersInjector<OrderCancelActivity> orderCancelActivityMembersInjector;

  private DaggerOrderCancelComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final Builder builder) {

    // If AppComponent returns null, get() throws NullPointerException rather than handing null to
    // the presenter.
    this.userRepositoryProvider =
        new Factory<UserRepository>() {
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public UserRepository get() {
            return Preconditions.checkNotNull(
                appComponent.getUserRepository(), "Cannot return null from a non-@Nullable component method");
          }
        };

    // Built from the module the activity created with itself as the view.
    this.orderCancelContractViewProvider =
        OrderCancelModule_ProvideOrderCancelContractViewFactory.create(builder.orderCancelModule);

    // Same pattern as the user repository provider; it comes after the view provider but still
    // before the presenter factory that consumes it.
    this.orderRepositoryProvider =
        new Factory<OrderRepository>() {
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public OrderRepository get() {
            return Preconditions.checkNotNull(
                appComponent.getOrderRepository(), "Cannot return null from a non-@Nullable component method");
          }
        };

    // The argument order must match OrderCancelPresenter_Factory.create: members injector, user
    // repository, view, order repository. Swapping the two repository providers would not compile,
    // since their type arguments differ.
    this.orderCancelPresenterProvider =
        OrderCancelPresenter_Factory.create(
            MembersInjectors.<OrderCancelPresenter>noOp(),
            userRepositoryProvider,
            orderCancelContractViewProvider,
            orderRepositoryProvider);

    // Assigned last, because it wraps the fully built presenter provider.
    this.orderCancelActivityMembersInjector =
        OrderCancelActivity_MembersInjector.create(orderCancelPresenterProvider);
  }

  @Override
  public void inject(OrderCancelActivity activity) {
    orderCancelActivityMembersInjector.injectMembers(activity);
  }

  public static final class Builder {
    private OrderCancelModule orderCancelModule;

    private AppComponent appComponent;

    private Builder() {}

    /**
     * The module is checked first, then AppComponent; either one missing throws
     * IllegalStateException naming the missing class.
     */
    public OrderCancelComponent build() {
      if (orderCancelModule == null) {
        throw new IllegalStateException(OrderCancelModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerOrderCancelComponent(this);
    }

    /**
     * A null argument is rejected at once; if a setter is called twice, the last call wins.
     */
    public Builder setOrderCancelModule(OrderCancelModule orderCancelModule) {
      this.orderCancelModule = Preconditions.checkNotNull(orderCancelModule);
      return this;
    }

    public Builder setAppComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
