/*
 * Wires PriceInputActivity through a Builder that requires a PriceInputModule and an AppComponent.
 * initialize() builds the view provider and two repository providers, for OrderRepository and
 * UserRepository, before passing them to PriceInputPresenter_Factory, then hands that factory to
 * the activity's members injector. inject(activity) reuses this chain on every call.
 */
package com.syrelio.driver.module.order.price.dagger;

import com.syrelio.driver.common.dagger.AppComponent;
import com.syrelio.driver.data.order.OrderRepository;
import com.syrelio.driver.data.user.UserRepository;
import com.syrelio.driver.module.order.price.PriceInputActivity;
import com.syrelio.driver.module.order.price.PriceInputActivity_MembersInjector;
import com.syrelio.driver.module.order.price.PriceInputContract;
import com.syrelio.driver.module.order.price.PriceInputPresenter;
import com.syrelio.driver.module.order.price.PriceInputPresenter_Factory;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Component for PriceInputActivity. The view comes from PriceInputModule, the repositories come from
 * AppComponent, and all of them are handed to PriceInputPresenter.
 */
public final class DaggerPriceInputComponent implements PriceInputComponent {
  /**
   * Set once by initialize; no other code in the component writes them.
   */
  private Provider<PriceInputContract.View> priceInputContractViewProvider;

  private Provider<OrderRepository> orderRepositoryProvider;

  private Provider<UserRepository> userRepositoryProvider;

  private Provider<PriceInputPresenter> priceInputPresenterProvider;

  private MembersInjector<PriceInputActivity> priceInputActivityMembersInjector;

  private DaggerPriceInputComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final Builder builder) {

    // Captures builder.priceInputModule now, so changes to the builder after build() do not alter
    // this component.
    this.priceInputContractViewProvider =
        PriceInputModule_ProvidePriceInputContractViewFactory.create(builder.priceInputModule);

    this.orderRepositoryProvider =
        new Factory<OrderRepository>() {
          // The AppComponent is copied into the factory, which calls getOrderRepository on every
          // get() and throws NullPointerException with the message below if it returns null.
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

    // Has to come after the three providers above, since create stores their current values; a
    // null here would trip the factory's asserts when enabled, or fail later at get(). The no-op
    // injector adds nothing after construction.
    this.priceInputPresenterProvider =
        PriceInputPresenter_Factory.create(
            MembersInjectors.<PriceInputPresenter>noOp(),
            priceInputContractViewProvider,
            orderRepositoryProvider,
            userRepositoryProvider);

    // Last step, as it needs the presenter provider.
    this.priceInputActivityMembersInjector =
        PriceInputActivity_MembersInjector.create(priceInputPresenterProvider);
  }

  @Override
  public void inject(PriceInputActivity activity) {
    priceInputActivityMembersInjector.injectMembers(activity);
  }

  public static final class Builder {
    private AppComponent appComponent;

    private PriceInputModule priceInputModule;

    private Builder() {}

    public PriceInputComponent build() {
      // Module first: a builder with neither value set reports PriceInputModule as missing.
      if (priceInputModule == null) {
        throw new IllegalStateException(PriceInputModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerPriceInputComponent(this);
    }

    public Builder priceInputModule(PriceInputModule priceInputModule) {
      // Null throws NullPointerException immediately, leaving the field unchanged.
      this.priceInputModule = Preconditions.checkNotNull(priceInputModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
