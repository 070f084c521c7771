/*
 * Builds the object graph that gives an OrderPayActivity its OrderPayPresenter. The Builder must
 * receive both an OrderPayModule and an AppComponent before build() creates the component.
 * initialize then wires the providers once: the view comes from the module, both repositories are
 * fetched from the AppComponent on every get, and these three providers feed the presenter
 * factory. inject hands the activity to a members injector that sets its presenter from that
 * factory.
 */
package com.syrelio.driver.module.order.pay.dagger;

import com.syrelio.driver.common.dagger.AppComponent;
import com.syrelio.driver.data.order.OrderRepository;
import com.syrelio.driver.data.user.UserRepository;
import com.syrelio.driver.module.order.pay.OrderPayActivity;
import com.syrelio.driver.module.order.pay.OrderPayActivity_MembersInjector;
import com.syrelio.driver.module.order.pay.OrderPayContract;
import com.syrelio.driver.module.order.pay.OrderPayPresenter;
import com.syrelio.driver.module.order.pay.OrderPayPresenter_Factory;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerOrderPayComponent implements OrderPayComponent {
    private Provider<UserRepository> userRepositoryProvider;
    private Provider<OrderRepository> orderRepositoryProvider;
    private Provider<OrderPayPresenter> orderPayPresenterProvider;
    private Provider<OrderPayContract.View> viewProvider;
    private MembersInjector<OrderPayActivity> orderPayActivityMembersInjector;

    private DaggerOrderPayComponent(Builder builder) {
        // The assert runs only when assertions are enabled, and build() has already rejected a
        // missing module or app component by this point.
        assert builder != null;
        initialize(builder);
    }

    public static Builder builder() {
        return new Builder();
    }

    /**
     * The order matters: the view and both repository providers must be assigned before the
     * presenter factory receives them, and the presenter provider must exist before the activity
     * injector is made.
     */
    private void initialize(final Builder builder) {
        this.viewProvider = OrderPayModule_ProvideViewFactory.create(builder.module);
        this.orderRepositoryProvider =
                new Factory<OrderRepository>() {
                    // The app component is copied out of the builder when the factory is created,
                    // so a later setAppComponent call on the same builder does not affect this
                    // component.
                    private final AppComponent appComponent = builder.appComponent;

                    @Override
                    public OrderRepository get() {
                        // A null repository from the app component is not caught at build time; it
                        // throws NullPointerException with this message on the first get.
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
        this.orderPayPresenterProvider =
                OrderPayPresenter_Factory.create(
                        MembersInjectors.noOp(),
                        viewProvider,
                        orderRepositoryProvider,
                        userRepositoryProvider);
        this.orderPayActivityMembersInjector =
                OrderPayActivity_MembersInjector.create(orderPayPresenterProvider);
    }

    @Override
    public void inject(OrderPayActivity activity) {
        // The component holds no per-activity state, so the same instance can inject any number of
        // activities, one call each.
        orderPayActivityMembersInjector.injectMembers(activity);
    }

    public static final class Builder {
        private OrderPayModule module;
        private AppComponent appComponent;

        private Builder() {
        }

        public Builder setAppComponent(AppComponent appComponent) {
            // A null argument throws NullPointerException here, so build() only has to catch a
            // value that was never set.
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }

        public Builder setModule(OrderPayModule module) {
            this.module = Preconditions.checkNotNull(module);
            return this;
        }

        public OrderPayComponent build() {
            // The module is checked first, so if neither value was set the error names
            // OrderPayModule.
            if (module == null) {
                throw new IllegalStateException(OrderPayModule.class.getCanonicalName() + " must be set");
            }
            if (appComponent == null) {
                throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
            }
            return new DaggerOrderPayComponent(this);
        }
    }
}
