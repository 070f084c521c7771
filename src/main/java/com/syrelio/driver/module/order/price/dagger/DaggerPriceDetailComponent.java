/*
 * Assembled from a Builder that needs a PriceDetailModule and an AppComponent, both checked in
 * build(). initialize() links providers in dependency order: the module's view provider and three
 * AppComponent-backed repository providers feed PriceDetailPresenter_Factory, and its provider
 * feeds the activity's members injector. That presenter provider creates a new presenter on each
 * get().
 */
package com.syrelio.driver.module.order.price.dagger;

import com.syrelio.driver.common.dagger.AppComponent;
import com.syrelio.driver.data.config.ConfigRepository;
import com.syrelio.driver.data.order.OrderRepository;
import com.syrelio.driver.data.user.UserRepository;
import com.syrelio.driver.module.order.price.PriceDetailActivity;
import com.syrelio.driver.module.order.price.PriceDetailActivity_MembersInjector;
import com.syrelio.driver.module.order.price.PriceDetailContract;
import com.syrelio.driver.module.order.price.PriceDetailPresenter;
import com.syrelio.driver.module.order.price.PriceDetailPresenter_Factory;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Component for PriceDetailActivity. The view comes from PriceDetailModule, the repositories come from
 * AppComponent, and all of them are handed to PriceDetailPresenter.
 */
public final class DaggerPriceDetailComponent implements PriceDetailComponent {
  /**
   * All six fields are filled by initialize and never reassigned afterwards.
   */
  private Provider<PriceDetailContract.View> priceDetailContractViewProvider;

  private Provider<OrderRepository> orderRepositoryProvider;

  private Provider<UserRepository> userRepositoryProvider;

  private Provider<ConfigRepository> configRepositoryProvider;

  private Provider<PriceDetailPresenter> priceDetailPresenterProvider;

  private MembersInjector<PriceDetailActivity> priceDetailActivityMembersInjector;

  private DaggerPriceDetailComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final Builder builder) {

    // The module reference is taken from the builder at this point; later builder changes do not
    // affect this component.
    this.priceDetailContractViewProvider =
        PriceDetailModule_ProvidePriceDetailContractViewFactory.create(builder.priceDetailModule);

    this.orderRepositoryProvider =
        new Factory<OrderRepository>() {
          // Each repository factory holds its own copy of the AppComponent reference and queries
          // it on every get(); whether the same repository object comes back is up to
          // AppComponent. A null result becomes a NullPointerException with the message below.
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

    this.configRepositoryProvider =
        new Factory<ConfigRepository>() {
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public ConfigRepository get() {
            return Preconditions.checkNotNull(
                appComponent.getConfigRepository(), "Cannot return null from a non-@Nullable component method");
          }
        };

    // Placed after the view and repository providers since create captures their current values;
    // the no-op injector means no member injection follows construction.
    this.priceDetailPresenterProvider =
        PriceDetailPresenter_Factory.create(
            MembersInjectors.<PriceDetailPresenter>noOp(),
            priceDetailContractViewProvider,
            orderRepositoryProvider,
            userRepositoryProvider,
            configRepositoryProvider);

    // Depends on priceDetailPresenterProvider, so it is created last.
    this.priceDetailActivityMembersInjector =
        PriceDetailActivity_MembersInjector.create(priceDetailPresenterProvider);
  }

  @Override
  public void inject(PriceDetailActivity activity) {
    priceDetailActivityMembersInjector.injectMembers(activity);
  }

  public static final class Builder {
    private AppComponent appComponent;

    private PriceDetailModule priceDetailModule;

    private Builder() {}

    public PriceDetailComponent build() {
      // Checks run module first, so with neither set the exception names PriceDetailModule.
      if (priceDetailModule == null) {
        throw new IllegalStateException(PriceDetailModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerPriceDetailComponent(this);
    }

    public Builder priceDetailModule(PriceDetailModule priceDetailModule) {
      // Rejects null immediately, so build() can only see a field that was never set.
      this.priceDetailModule = Preconditions.checkNotNull(priceDetailModule);
      return this;
    }

    /**
     * Setting it again before build() replaces the earlier value; the last call wins.
     */
    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
