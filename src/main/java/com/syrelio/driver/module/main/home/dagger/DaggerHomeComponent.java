/*
 * Wires a HomeFragment to its presenter. The Builder collects a HomeModule and an AppComponent,
 * and the private constructor turns them into a chain of providers. inject then hands the fragment
 * to a members injector that pulls a presenter from that chain. The view comes from the module,
 * while the order and user repositories are fetched from the AppComponent whenever their providers
 * are asked. Both builder inputs must be set before build, and the constructor runs initialize so
 * that inject always has its injector.
 */
package com.syrelio.driver.module.main.home.dagger;

import com.syrelio.driver.common.dagger.AppComponent;
import com.syrelio.driver.data.order.OrderRepository;
import com.syrelio.driver.data.user.UserRepository;
import com.syrelio.driver.module.main.home.HomeContract;
import com.syrelio.driver.module.main.home.HomeFragment;
import com.syrelio.driver.module.main.home.HomeFragment_MembersInjector;
import com.syrelio.driver.module.main.home.HomePresenter;
import com.syrelio.driver.module.main.home.HomePresenter_Factory;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerHomeComponent implements HomeComponent {
  private Provider<HomeContract.View> homeContractViewProvider;

  private Provider<OrderRepository> orderRepositoryProvider;

  private Provider<UserRepository> userRepositoryProvider;

  private Provider<HomePresenter> homePresenterProvider;

  private MembersInjector<HomeFragment> homeFragmentMembersInjector;

  private DaggerHomeComponent(Builder builder) {
    // The assert only fires when the JVM runs with assertions enabled; build never passes null
    // anyway.
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Providers are created in dependency order: the three inputs first, then the presenter provider
   * that takes them, then the fragment injector that takes the presenter provider.
   */
  private void initialize(final Builder builder) {

    this.homeContractViewProvider = HomeModule_ProvideHomeContractViewFactory.create(builder.homeModule);

    this.orderRepositoryProvider =
        new Factory<OrderRepository>() {
          // The AppComponent reference is captured once, when the component is built.
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public OrderRepository get() {
            // Each get asks the AppComponent again rather than caching. A null repository fails
            // here with a NullPointerException instead of reaching the presenter.
            return Preconditions.checkNotNull(
                appComponent.getOrderRepository(),
                "Cannot return null from a non-@Nullable component method");
          }
        };

    this.userRepositoryProvider =
        new Factory<UserRepository>() {
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public UserRepository get() {
            return Preconditions.checkNotNull(
                appComponent.getUserRepository(),
                "Cannot return null from a non-@Nullable component method");
          }
        };

    this.homePresenterProvider =
        HomePresenter_Factory.create(
            MembersInjectors.noOp(),
            homeContractViewProvider,
            orderRepositoryProvider,
            userRepositoryProvider);

    this.homeFragmentMembersInjector = HomeFragment_MembersInjector.create(homePresenterProvider);
  }

  @Override
  public void inject(HomeFragment fragment) {
    homeFragmentMembersInjector.injectMembers(fragment);
  }

  public static final class Builder {
    private HomeModule homeModule;

    private AppComponent appComponent;

    private Builder() {}

    public Builder appComponent(AppComponent appComponent) {
      // Null arguments are rejected at once, so build's own checks only catch a setter that was
      // never called.
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    public Builder homeModule(HomeModule homeModule) {
      this.homeModule = Preconditions.checkNotNull(homeModule);
      return this;
    }

    public HomeComponent build() {
      // Example: builder().appComponent(c).build() throws IllegalStateException naming HomeModule,
      // because the module is checked first.
      if (homeModule == null) {
        throw new IllegalStateException(HomeModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerHomeComponent(this);
    }
  }
}
