/*
 * Builds the object graph for the order list screen and injects it into an OrderListFragment. A
 * caller gets a Builder, supplies an OrderListModule and an AppComponent, and calls build. The
 * constructor then wires the providers once, in dependency order: the view from the module, the
 * two repositories from the AppComponent, the presenter from those three, and last the fragment
 * injector from the presenter provider. injectFragment only replays this finished wiring, asking
 * the presenter provider for an instance on each call.
 */
package com.syrelio.driver.module.order.list.dagger;

import com.syrelio.driver.common.dagger.AppComponent;
import com.syrelio.driver.data.order.OrderRepository;
import com.syrelio.driver.data.user.UserRepository;
import com.syrelio.driver.module.order.list.OrderListContract;
import com.syrelio.driver.module.order.list.OrderListFragment;
import com.syrelio.driver.module.order.list.OrderListFragment_MembersInjector;
import com.syrelio.driver.module.order.list.OrderListPresenter;
import com.syrelio.driver.module.order.list.OrderListPresenter_Factory;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerOrdreListComponent implements OrdreListComponent {
    private Provider<OrderListContract.View> orderListViewProvider;

    private Provider<OrderRepository> orderRepositoryProvider;

    private Provider<UserRepository> userRepositoryProvider;

    private Provider<OrderListPresenter> presenterProvider;

    private MembersInjector<OrderListFragment> fragmentMembersInjector;

    /**
     * Private, so instances come only from Builder.build, which has already checked that both
     * inputs are set.
     */
    private DaggerOrdreListComponent(Builder builder) {
        assert builder != null;
        initialize(builder);
    }

    public static Builder builder() {
        return new Builder();
    }

    /**
     * Order matters here. presenterProvider takes the three earlier providers as arguments, and
     * fragmentMembersInjector takes presenterProvider, so moving a line upward would pass null
     * providers.
     */
    private void initialize(final Builder builder) {
        this.orderListViewProvider = OrderListModule_ProvideOrderListContractViewFactory.create(builder.module);
        // Each get() reads the repository from the AppComponent captured here at call time. If
        // that returns null, it throws a NullPointerException carrying the message below.
        this.orderRepositoryProvider = new Factory<OrderRepository>() {
            private final AppComponent component = builder.appComponent;

            public OrderRepository provideOrderRepository() {
                return Preconditions.checkNotNull(
                        component.getOrderRepository(),
                        "Cannot return null from a non-@Nullable component method");
            }

            @Override
            public OrderRepository get() {
                return provideOrderRepository();
            }
        };
        this.userRepositoryProvider =
                new Factory<UserRepository>() {
                    private final AppComponent component = builder.appComponent;

                    public UserRepository provideUserRepository() {
                        return Preconditions.checkNotNull(
                                component.getUserRepository(),
                                "Cannot return null from a non-@Nullable component method");
                    }

                    @Override
                    public UserRepository get() {
                        return provideUserRepository();
                    }
                };

        // The no-op injector means the presenter gets no field injection after construction, so
        // all of its dependencies arrive through these three providers.
        this.presenterProvider =
                OrderListPresenter_Factory.create(
                        MembersInjectors.noOp(),
                        orderListViewProvider,
                        orderRepositoryProvider,
                        userRepositoryProvider);
        this.fragmentMembersInjector = OrderListFragment_MembersInjector.create(presenterProvider);
    }

    @Override
    public void injectFragment(OrderListFragment fragment) {
        fragmentMembersInjector.injectMembers(fragment);
    }

    public static final class Builder {
        private OrderListModule module;

        private AppComponent appComponent;

        private Builder() {}

        public Builder appComponent(AppComponent appComponent) {
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }

        public Builder module(OrderListModule module) {
            this.module = Preconditions.checkNotNull(module);
            return this;
        }

        /**
         * Both setters reject null at once, so a null here only means the setter was never called.
         * build fails fast with the missing type's name rather than failing later inside
         * initialize.
         */
        public OrdreListComponent build() {
            if (module == null) {
                throw new IllegalStateException(OrderListModule.class.getCanonicalName() + " must be set");
            }
            if (appComponent == null) {
                throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
            }
            return new DaggerOrdreListComponent(this);
        }
    }
}
