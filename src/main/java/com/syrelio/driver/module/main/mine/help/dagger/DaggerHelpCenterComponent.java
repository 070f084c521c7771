/*
 * Assembles the help-centre dependencies. The Builder takes an AppComponent and a
 * HelpCenterModule, initialize() links providers from the repository and the view through the
 * presenter factory to the activity injector, and inject() sets the activity's presenter. None of
 * the providers caches, so each inject() call constructs a new presenter.
 */
package com.syrelio.driver.module.main.mine.help.dagger;

import com.syrelio.driver.common.dagger.AppComponent;
import com.syrelio.driver.data.user.UserRepository;
import com.syrelio.driver.module.main.mine.help.HelpCenterActivity;
import com.syrelio.driver.module.main.mine.help.HelpCenterActivity_MembersInjector;
import com.syrelio.driver.module.main.mine.help.HelpCenterContract;
import com.syrelio.driver.module.main.mine.help.HelpCenterPresenter;
import com.syrelio.driver.module.main.mine.help.HelpCenterPresenter_Factory;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Builds the graph for HelpCenterActivity: the user repository from AppComponent and the view from
 * HelpCenterModule feed the presenter injected into the activity.
 */
public final class DaggerHelpCenterComponent implements HelpCenterComponent {
    private Provider<UserRepository> userRepositoryProvider;
    private Provider<HelpCenterContract.View> helpCenterContractViewProvider;
    private Provider<HelpCenterPresenter> helpCenterPresenterProvider;
    private MembersInjector<HelpCenterActivity> helpCenterActivityMembersInjector;

    private DaggerHelpCenterComponent(Builder builder) {
        assert builder != null;
        initialize(builder);
    }

    public static Builder builder() {
        return new Builder();
    }

    /**
     * Each create() receives providers made above it, so this order must hold: the repository and
     * view providers, then the presenter factory, then the activity injector.
     */
    private void initialize(final Builder builder) {
        this.userRepositoryProvider =
                new Factory<UserRepository>() {
                    private final AppComponent appComponent;

                    {
                        // The AppComponent is copied from the builder once, when this anonymous
                        // factory is created; build() guarantees it is non-null by then.
                        this.appComponent = builder.appComponent;
                    }

                    @Override
                    public UserRepository get() {
                        // getUserRepository() is called anew on every get(). A null result throws
                        // NullPointerException carrying this message.
                        return Preconditions.checkNotNull(
                                appComponent.getUserRepository(),
                                "Cannot return null from a non-@Nullable component method");
                    }
                };

        this.helpCenterContractViewProvider =
                HelpCenterModule_ProvideHelpCenterContractViewFactory.create(builder.helpCenterModule);

        this.helpCenterPresenterProvider =
                HelpCenterPresenter_Factory.create(
                        MembersInjectors.noOp(), userRepositoryProvider, helpCenterContractViewProvider);

        this.helpCenterActivityMembersInjector = HelpCenterActivity_MembersInjector.create(helpCenterPresenterProvider);
    }

    @Override
    public void inject(HelpCenterActivity helpCenterActivity) {
        helpCenterActivityMembersInjector.injectMembers(helpCenterActivity);
    }

    public static final class Builder {
        private HelpCenterModule helpCenterModule;
        private AppComponent appComponent;

        private Builder() {}

        public HelpCenterComponent build() {
            // Both parts are required, whatever order the setters ran in. A missing one makes
            // build() throw IllegalStateException naming that class.
            if (helpCenterModule == null) {
                throw new IllegalStateException(
                        HelpCenterModule.class.getCanonicalName() + " must be set");
            }
            if (appComponent == null) {
                throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
            }
            return new DaggerHelpCenterComponent(this);
        }

        public Builder helpCenterModule(HelpCenterModule helpCenterModule) {
            // Null is rejected here with NullPointerException, so the only way build() finds a
            // part missing is an unset field.
            this.helpCenterModule = Preconditions.checkNotNull(helpCenterModule);
            return this;
        }

        public Builder appComponent(AppComponent appComponent) {
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }
    }
}
