/*
 * Wiring happens once, in the constructor: initialize creates one provider per dependency, and
 * each later one takes the earlier ones, so the assignment order follows the dependency order.
 * None of the providers defined here stores what it returns, so the repository is asked of
 * AppComponent again on each request. Each inject call runs the activity's members injector, which
 * is built over billPresenterProvider. Callers must set both the module and AppComponent on the
 * Builder, or build() throws IllegalStateException.
 */
package com.syrelio.driver.module.main.mine.wallet.bill.dagger;

import com.syrelio.driver.common.dagger.AppComponent;
import com.syrelio.driver.data.user.UserRepository;
import com.syrelio.driver.module.main.mine.wallet.bill.BillActivity;
import com.syrelio.driver.module.main.mine.wallet.bill.BillActivity_MembersInjector;
import com.syrelio.driver.module.main.mine.wallet.bill.BillContract;
import com.syrelio.driver.module.main.mine.wallet.bill.BillPresenter;
import com.syrelio.driver.module.main.mine.wallet.bill.BillPresenter_Factory;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Builds the graph for BillActivity: the view comes from BillModule, the repositories from
 * AppComponent, and the presenter built from them is injected into the screen.
 */
public final class DaggerBillComponent implements BillComponent {
    private Provider<BillContract.View> viewProvider;
    private Provider<UserRepository> userRepositoryProvider;
    private Provider<BillPresenter> billPresenterProvider;
    private MembersInjector<BillActivity> billActivityMembersInjector;

    private DaggerBillComponent(Builder builder) {
        assert builder != null;
        initialize(builder);
    }

    public static Builder builder() {
        return new Builder();
    }

    /**
     * Order matters: billPresenterProvider needs userRepositoryProvider and viewProvider already
     * assigned, and the activity injector needs billPresenterProvider; reordering would hand null
     * providers to the create calls.
     */
    private void initialize(final Builder builder) {
        this.viewProvider = BillModule_ProvideBillContractViewFactory.create(builder.billModule);

        // Reads the repository from AppComponent on each get() rather than once here, so the
        // presenter gets whatever AppComponent returns at injection time; a null result throws
        // NullPointerException.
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

        // A no-op members injector means the presenter is complete once its constructor returns.
        this.billPresenterProvider =
                BillPresenter_Factory.create(MembersInjectors.noOp(), userRepositoryProvider, viewProvider);

        this.billActivityMembersInjector = BillActivity_MembersInjector.create(billPresenterProvider);
    }

    @Override
    public void inject(BillActivity billActivity) {
        billActivityMembersInjector.injectMembers(billActivity);
    }

    public static final class Builder {
        private BillModule billModule;
        private AppComponent appComponent;

        private Builder() {}

        /**
         * Both checks run before construction, so a component never exists with a missing
         * dependency; for example, forgetting appComponent(...) fails here rather than at the
         * first inject.
         */
        public BillComponent build() {
            if (billModule == null) {
                throw new IllegalStateException(BillModule.class.getCanonicalName() + " must be set");
            }
            if (appComponent == null) {
                throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
            }
            return new DaggerBillComponent(this);
        }

        /**
         * checkNotNull rejects null in the setter, so build()'s checks only catch a setter that
         * was never called; if a setter is called twice, the last value wins.
         */
        public Builder billModule(BillModule billModule) {
            this.billModule = Preconditions.checkNotNull(billModule);
            return this;
        }

        public Builder appComponent(AppComponent appComponent) {
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }
    }
}
