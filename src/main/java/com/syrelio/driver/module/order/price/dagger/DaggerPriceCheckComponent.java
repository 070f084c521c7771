/*
 * Built through its Builder, which must hold both a PriceCheckModule and an AppComponent; build()
 * hands the builder to the private constructor, whose initialize() wires every provider once. The
 * chain is assembled bottom-up: view and repository providers, then the presenter factory over
 * them, then the activity's members injector over the presenter provider. inject(activity) only
 * delegates to that stored injector, so one component can inject several activities without
 * rebuilding anything.
 */
package com.syrelio.driver.module.order.price.dagger;

import com.syrelio.driver.common.dagger.AppComponent;
import com.syrelio.driver.data.config.ConfigRepository;
import com.syrelio.driver.data.order.OrderRepository;
import com.syrelio.driver.data.user.UserRepository;
import com.syrelio.driver.module.order.price.PriceCheckActivity;
import com.syrelio.driver.module.order.price.PriceCheckActivity_MembersInjector;
import com.syrelio.driver.module.order.price.PriceCheckContract;
import com.syrelio.driver.module.order.price.PriceCheckPresenter;
import com.syrelio.driver.module.order.price.PriceCheckPresenter_Factory;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Component for PriceCheckActivity. The view comes from PriceCheckModule, the repositories come from
 * AppComponent, and all of them are handed to PriceCheckPresenter.
 */
public final class DaggerPriceCheckComponent implements PriceCheckComponent {
  /**
   * Provider fields are assigned once, in initialize, which the private constructor always calls.
   */
  private Provider<PriceCheckContract.View> priceCheckContractViewProvider;

  private Provider<OrderRepository> orderRepositoryProvider;

  private Provider<UserRepository> userRepositoryProvider;

  private Provider<ConfigRepository> configRepositoryProvider;

  private Provider<PriceCheckPresenter> priceCheckPresenterProvider;

  private MembersInjector<PriceCheckActivity> priceCheckActivityMembersInjector;

  private DaggerPriceCheckComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final Builder builder) {

    // builder.priceCheckModule is read here, once, so setting another module on the builder
    // afterwards does not reach this component.
    this.priceCheckContractViewProvider =
        PriceCheckModule_ProvidePriceCheckContractViewFactory.create(builder.priceCheckModule);

    this.orderRepositoryProvider =
        new Factory<OrderRepository>() {
          // Copies the AppComponent into the anonymous factory; each get() calls
          // getOrderRepository again and turns a null result into a NullPointerException carrying
          // the message below.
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

    // Must follow the four providers above, because create receives the fields' current values and
    // would otherwise get nulls; the no-op injector leaves the presenter with its constructor
    // arguments only.
    this.priceCheckPresenterProvider =
        PriceCheckPresenter_Factory.create(
            MembersInjectors.<PriceCheckPresenter>noOp(),
            priceCheckContractViewProvider,
            orderRepositoryProvider,
            userRepositoryProvider,
            configRepositoryProvider);

    // Built last, since it needs the presenter provider already assigned.
    this.priceCheckActivityMembersInjector =
        PriceCheckActivity_MembersInjector.create(priceCheckPresenterProvider);
  }

  @Override
  public void inject(PriceCheckActivity activity) {
    priceCheckActivityMembersInjector.injectMembers(activity);
  }

  public static final class Builder {
    private AppComponent appComponent;

    private PriceCheckModule priceCheckModule;

    private Builder() {}

    public PriceCheckComponent build() {
      // The module is checked before the AppComponent, so a builder missing both fails naming
      // PriceCheckModule.
      if (priceCheckModule == null) {
        throw new IllegalStateException(PriceCheckModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerPriceCheckComponent(this);
    }

    public Builder setPriceCheckModule(PriceCheckModule priceCheckModule) {
      // A null argument throws NullPointerException here, before the field changes.
      this.priceCheckModule = Preconditions.checkNotNull(priceCheckModule);
      return this;
    }

    public Builder setAppComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
