/*
 * Wires MineFragment's objects. initialize makes one provider for the view from MineModule and one
 * each for the user and config repositories from AppComponent, passes all three to
 * MinePresenter_Factory, and wraps that factory in the fragment's members injector. inject only
 * runs the injector, so each call builds a new presenter and fetches both repositories again.
 * Builder.build checks that MineModule and AppComponent were both set.
 */
package com.syrelio.driver.module.main.mine.dagger;

import com.syrelio.driver.common.dagger.AppComponent;
import com.syrelio.driver.data.config.ConfigRepository;
import com.syrelio.driver.data.user.UserRepository;
import com.syrelio.driver.module.main.mine.MineContract;
import com.syrelio.driver.module.main.mine.MineFragment;
import com.syrelio.driver.module.main.mine.MineFragment_MembersInjector;
import com.syrelio.driver.module.main.mine.MinePresenter;
import com.syrelio.driver.module.main.mine.MinePresenter_Factory;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Builds the graph for MineFragment: the view comes from MineModule, the repositories from
 * AppComponent, and the presenter built from them is injected into the screen.
 */
public final class DaggerMineComponent implements MineComponent {
    private Provider<MineContract.View> viewProvider;
    private Provider<UserRepository> userRepositoryProvider;
    private Provider<ConfigRepository> configRepositoryProvider;
    private Provider<MinePresenter> minePresenterProvider;
    private MembersInjector<MineFragment> mineFragmentMembersInjector;

    private DaggerMineComponent(Builder builder) {
        assert builder != null;
        initialize(builder);
    }

    public static Builder builder() {
        return new Builder();
    }

    private void initialize(final Builder builder) {
        // Created first, because the presenter factory below takes it as its first provider.
        this.viewProvider = MineModule_ProvideMineContractViewFactory.create(builder.mineModule);

        this.userRepositoryProvider =
                new Factory<UserRepository>() {
                    // Captured when the factory object is made; later changes to the builder have
                    // no effect on it.
                    private final AppComponent appComponent = builder.appComponent;

                    @Override
                    public UserRepository get() {
                        return Preconditions.checkNotNull(
                                appComponent.getUserRepository(),
                                "Cannot return null from a non-@Nullable component method");
                    }
                };

        this.configRepositoryProvider =
                new Factory<ConfigRepository>() {
                    // Same pattern as the user repository provider, but with getConfigRepository;
                    // a null result throws with the component-method message.
                    private final AppComponent appComponent = builder.appComponent;

                    @Override
                    public ConfigRepository get() {
                        return Preconditions.checkNotNull(
                                appComponent.getConfigRepository(),
                                "Cannot return null from a non-@Nullable component method");
                    }
                };

        this.minePresenterProvider =
                MinePresenter_Factory.create(MembersInjectors.noOp(), viewProvider, userRepositoryProvider, configRepositoryProvider);

        // Assigned last because it needs minePresenterProvider.
        this.mineFragmentMembersInjector = MineFragment_MembersInjector.create(minePresenterProvider);
    }

    @Override
    public void inject(MineFragment mineFragment) {
        mineFragmentMembersInjector.injectMembers(mineFragment);
    }

    public static final class Builder {
        private MineModule mineModule;
        private AppComponent appComponent;

        private Builder() {}

        public MineComponent build() {
            // The checks run in order, so with both inputs missing the message names MineModule.
            if (mineModule == null) {
                throw new IllegalStateException(MineModule.class.getCanonicalName() + " must be set");
            }
            if (appComponent == null) {
                throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
            }
            return new DaggerMineComponent(this);
        }

        public Builder mineModule(MineModule mineModule) {
            // Rejects null right away with NullPointerException, which leaves build's checks for
            // inputs that were never set.
            this.mineModule = Preconditions.checkNotNull(mineModule);
            return this;
        }

        public Builder appComponent(AppComponent appComponent) {
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }
    }
}
