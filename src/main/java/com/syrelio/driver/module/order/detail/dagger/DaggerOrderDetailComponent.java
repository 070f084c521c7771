/*
 * Wires up the order detail screen. A Builder collects a module and a parent AppComponent, and
 * initialize turns them into a chain of providers. The view comes from the module, both
 * repositories come from the parent component, and the presenter provider combines all three.
 * inject then passes a fragment to a members injector that fills it from the presenter and user
 * repository providers. Both builder inputs must be set before build, or it throws.
 */
package com.syrelio.driver.module.order.detail.dagger;

import com.syrelio.driver.common.dagger.AppComponent;
import com.syrelio.driver.data.order.OrderRepository;
import com.syrelio.driver.data.user.UserRepository;
import com.syrelio.driver.module.order.detail.OrderDetailContract;
import com.syrelio.driver.module.order.detail.OrderDetailFragment;
import com.syrelio.driver.module.order.detail.OrderDetailFragment_MembersInjector;
import com.syrelio.driver.module.order.detail.OrderDetailPresenter;
import com.syrelio.driver.module.order.detail.OrderDetailPresenter_Factory;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerOrderDetailComponent implements OrderDetailComponent {
    private Provider<OrderDetailContract.View> viewProvider;
    private Provider<OrderRepository> orderRepositoryProvider;
    private Provider<UserRepository> userRepositoryProvider;
    private Provider<OrderDetailPresenter> presenterProvider;
    private MembersInjector<OrderDetailFragment> orderDetailFragmentMembersInjector;

    /**
     * Private, so instances come only from Builder.build, which has already rejected a missing
     * module or parent component.
     */
    private DaggerOrderDetailComponent(Builder builder) {
        assert builder != null;
        initialize(builder);
    }

    public static Builder builder() {
        return new Builder();
    }

    /**
     * Order matters here: the presenter factory reads viewProvider and both repository providers,
     * and the fragment injector reads presenterProvider. Each must be assigned before the line
     * that uses it.
     */
    @SuppressWarnings("unchecked")
    private void initialize(final Builder builder) {

        this.viewProvider = OrderDetailModule_ProvideOrderDetailContractViewFactory.create(builder.orderDetailModule);

        // Each get call asks the parent component again rather than keeping the first result. A
        // null from the parent fails with a NullPointerException carrying the message below.
        this.orderRepositoryProvider = new Factory<OrderRepository>() {
            // Captured when initialize runs, so a later change to the builder does not reach this
            // provider.
            private final AppComponent appComponent = builder.appComponent;

            @Override
            public OrderRepository get() {
                return Preconditions.checkNotNull(
                        appComponent.getOrderRepository(),
                        "Cannot return null from a non-@Nullable component method");
            }
        };

        this.userRepositoryProvider = new Factory<UserRepository>() {
            private final AppComponent appComponent = builder.appComponent;

            @Override
            public UserRepository get() {
                return Preconditions.checkNotNull(
                        appComponent.getUserRepository(),
                        "Cannot return null from a non-@Nullable component method");
            }
        };

        // The no-op members injector means the presenter receives only its constructor arguments,
        // with no field injection after construction.
        this.presenterProvider =
                OrderDetailPresenter_Factory.create(
                        MembersInjectors.noOp(),
                        viewProvider,
                        orderRepositoryProvider,
                        userRepositoryProvider);

        this.orderDetailFragmentMembersInjector =
                OrderDetailFragment_MembersInjector.create(
                        presenterProvider,
                        userRepositoryProvider);
    }

    /**
     * Delegates entirely to the injector built in initialize, which the Builder guarantees exists
     * once a component is returned.
     */
    @Override
    public void inject(OrderDetailFragment fragment) {
        orderDetailFragmentMembersInjector.injectMembers(fragment);
    }

    public static final class Builder {
        private OrderDetailModule orderDetailModule;
        private AppComponent appComponent;

        private Builder() {
        }

        /**
         * Rejects null at once through checkNotNull, so a missing parent fails here rather than at
         * build.
         */
        public Builder setAppComponent(AppComponent appComponent) {
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }

        public Builder setModule(OrderDetailModule orderDetailModule) {
            this.orderDetailModule = Preconditions.checkNotNull(orderDetailModule);
            return this;
        }

        /**
         * Checks the module first, so when both inputs are missing the error names the module.
         */
        public OrderDetailComponent build() {
            if (orderDetailModule == null) {
                throw new IllegalStateException(OrderDetailModule.class.getCanonicalName() + " must be set");
            }
            if (appComponent == null) {
                throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
            }
            return new DaggerOrderDetailComponent(this);
        }
    }

}
