/*
 * Builds the object graph for the ongoing-order screen. Builder collects an OrderOngoingModule and
 * an AppComponent, and build() rejects either one if it is missing. The private constructor runs
 * initialize(), which chains providers from the leaves to the root: first the view, map manager
 * and repositories, then the presenter factory over them, then the fragment injector over the
 * presenter provider. injectFragment() hands a fragment to that injector.
 */
package com.syrelio.driver.module.order.ongoing.dagger;

import com.syrelio.driver.common.dagger.AppComponent;
import com.syrelio.driver.data.amap.AMapManager;
import com.syrelio.driver.data.order.OrderRepository;
import com.syrelio.driver.data.user.UserRepository;
import com.syrelio.driver.module.order.ongoing.OrderOngoingContract;
import com.syrelio.driver.module.order.ongoing.OrderOngoingFragment;
import com.syrelio.driver.module.order.ongoing.OrderOngoingFragment_MembersInjector;
import com.syrelio.driver.module.order.ongoing.OrderOngoingPresenter;
import com.syrelio.driver.module.order.ongoing.OrderOngoingPresenter_Factory;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Component for the ongoing-order fragment. The view comes from OrderOngoingModule, the map
 * manager and both repositories from AppComponent, and all of them go to OrderOngoingPresenter.
 */
public final class DaggerOrderOngoingComponent implements OrderOngoingComponent {
  private Provider<OrderOngoingContract.View> viewProvider;

  private Provider<AMapManager> aMapManagerProvider;

  private Provider<OrderRepository> orderRepositoryProvider;

  private Provider<UserRepository> userRepositoryProvider;

  /**
   * Not scoped: every get() goes through OrderOngoingPresenter_Factory and constructs a new
   * presenter.
   */
  private Provider<OrderOngoingPresenter> orderOngoingPresenterProvider;

  private MembersInjector<OrderOngoingFragment> orderOngoingFragmentMembersInjector;

  private DaggerOrderOngoingComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final Builder builder) {

    // The assignments in this method must keep this order. Each create() receives fields assigned
    // above it, so moving one later would pass null into the factories that depend on it.
    this.viewProvider = OrderOngoingModule_ProvideViewFactory.create(builder.orderOngoingModule);

    this.aMapManagerProvider =
        new Factory<AMapManager>() {
          // Captured once from the builder. The getter below still asks AppComponent on every
          // get(), so this provider adds no caching of its own.
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public AMapManager get() {
            return Preconditions.checkNotNull(
                appComponent.getAMapManager(), "Cannot return null from a non-@Nullable component method");
          }
        };

    this.orderRepositoryProvider =
        new Factory<OrderRepository>() {
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public OrderRepository get() {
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

    this.orderOngoingPresenterProvider =
        OrderOngoingPresenter_Factory.create(
            MembersInjectors.<OrderOngoingPresenter>noOp(),
            viewProvider,
            aMapManagerProvider,
            orderRepositoryProvider,
            userRepositoryProvider);

    this.orderOngoingFragmentMembersInjector =
        OrderOngoingFragment_MembersInjector.create(orderOngoingPresenterProvider);
  }

  @Override
  public void injectFragment(OrderOngoingFragment fragment) {
    orderOngoingFragmentMembersInjector.injectMembers(fragment);
  }

  public static final class Builder {
    private OrderOngoingModule orderOngoingModule;

    private AppComponent appComponent;

    private Builder() {}

    public OrderOngoingComponent build() {
      // Both parts are required; building without either fails here with an IllegalStateException
      // naming the missing class, rather than later during injection.
      if (orderOngoingModule == null) {
        throw new IllegalStateException(OrderOngoingModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerOrderOngoingComponent(this);
    }

    public Builder module(OrderOngoingModule orderOngoingModule) {
      // checkNotNull rejects a null module at once with a NullPointerException, so build() sees
      // null only when this setter was never called.
      this.orderOngoingModule = Preconditions.checkNotNull(orderOngoingModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
