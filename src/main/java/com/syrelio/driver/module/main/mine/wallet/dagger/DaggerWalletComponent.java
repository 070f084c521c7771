/*
 * Built once through Builder, this component wires its providers in initialize and then serves
 * inject calls from WalletActivity. The user repository provider comes first, then the view
 * provider from WalletModule, then the presenter provider over both, and last the activity
 * injector over the presenter provider. Neither of the two providers defined here stores what it
 * returns, so repeated lookups go back to AppComponent and WalletModule each time.
 */
package com.syrelio.driver.module.main.mine.wallet.dagger;

import com.syrelio.driver.common.dagger.AppComponent;
import com.syrelio.driver.data.user.UserRepository;
import com.syrelio.driver.module.main.mine.wallet.WalletActivity;
import com.syrelio.driver.module.main.mine.wallet.WalletActivity_MembersInjector;
import com.syrelio.driver.module.main.mine.wallet.WalletContract;
import com.syrelio.driver.module.main.mine.wallet.WalletPresenter;
import com.syrelio.driver.module.main.mine.wallet.WalletPresenter_Factory;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Builds the graph for WalletActivity: the user repository from AppComponent and the view from
 * WalletModule feed the presenter injected into the activity.
 */
public final class DaggerWalletComponent implements WalletComponent {
    private Provider<UserRepository> userRepositoryProvider;
    private Provider<WalletContract.View> walletContractViewProvider;
    private Provider<WalletPresenter> walletPresenterProvider;
    private MembersInjector<WalletActivity> walletActivityMembersInjector;

    private DaggerWalletComponent(Builder builder) {
        assert builder != null;
        initialize(builder);
    }

    public static Builder builder() {
        return new Builder();
    }

    private void initialize(final Builder builder) {
        // The instance initializer copies the builder's AppComponent when the provider is created,
        // so a later setter call on the same Builder does not reach it; each get() asks
        // AppComponent again and throws NullPointerException on null.
        this.userRepositoryProvider =
                new Factory<UserRepository>() {
                    private final AppComponent appComponent;

                    {
                        this.appComponent = builder.appComponent;
                    }

                    @Override
                    public UserRepository get() {
                        return Preconditions.checkNotNull(
                                appComponent.getUserRepository(),
                                "Cannot return null from a non-@Nullable component method");
                    }
                };

        // The module factory must exist before the presenter factory below consumes it.
        this.walletContractViewProvider =
                WalletModule_ProvideWalletContractViewFactory.create(builder.walletModule);

        // noOp leaves the presenter as its constructor built it; both providers above must already
        // be assigned at this point.
        this.walletPresenterProvider =
                WalletPresenter_Factory.create(
                        MembersInjectors.noOp(), userRepositoryProvider, walletContractViewProvider);

        this.walletActivityMembersInjector = WalletActivity_MembersInjector.create(walletPresenterProvider);
    }

    @Override
    public void inject(WalletActivity walletActivity) {
        walletActivityMembersInjector.injectMembers(walletActivity);
    }

    public static final class Builder {
        private WalletModule walletModule;
        private AppComponent appComponent;

        private Builder() {}

        /**
         * The module is checked before AppComponent, so when both are missing the message names
         * WalletModule.
         */
        public WalletComponent build() {
            if (walletModule == null) {
                throw new IllegalStateException(
                        WalletModule.class.getCanonicalName() + " must be set");
            }
            if (appComponent == null) {
                throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
            }
            return new DaggerWalletComponent(this);
        }

        /**
         * A null argument throws at once through checkNotNull; calling a setter twice keeps the
         * last value.
         */
        public Builder walletModule(WalletModule walletModule) {
            this.walletModule = Preconditions.checkNotNull(walletModule);
            return this;
        }

        public Builder appComponent(AppComponent appComponent) {
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }
    }
}
