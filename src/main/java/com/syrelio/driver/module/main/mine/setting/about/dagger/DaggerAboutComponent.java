/*
 * Wires the providers once, at build time: initialize chains the view and repository providers
 * into the presenter factory, and that factory into the activity's members injector. Nothing is
 * scoped, so every inject call builds a new AboutPresenter from a freshly fetched view and
 * ConfigRepository. Build it through Builder, setting both aboutModule and appComponent before
 * calling build().
 */
package com.syrelio.driver.module.main.mine.setting.about.dagger;

import com.syrelio.driver.common.dagger.AppComponent;
import com.syrelio.driver.data.config.ConfigRepository;
import com.syrelio.driver.module.main.mine.setting.about.AboutActivity;
import com.syrelio.driver.module.main.mine.setting.about.AboutActivity_MembersInjector;
import com.syrelio.driver.module.main.mine.setting.about.AboutContract;
import com.syrelio.driver.module.main.mine.setting.about.AboutPresenter;
import com.syrelio.driver.module.main.mine.setting.about.AboutPresenter_Factory;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Builds the graph for AboutActivity: the view comes from AboutModule, the repositories from
 * AppComponent, and the presenter built from them is injected into the screen.
 */
public final class DaggerAboutComponent implements AboutComponent {
    private Provider<AboutContract.View> viewProvider;
    private Provider<ConfigRepository> configRepositoryProvider;
    private Provider<AboutPresenter> aboutPresenterProvider;
    private MembersInjector<AboutActivity> aboutActivityMembersInjector;

    /**
     * Only Builder.build calls this, after both dependencies have been checked.
     */
    private DaggerAboutComponent(Builder builder) {
        assert builder != null;
        initialize(builder);
    }

    public static Builder builder() {
        return new Builder();
    }

    private void initialize(final Builder builder) {
        // Reads builder.aboutModule now, so it must already be set; build() ensures that.
        this.viewProvider = AboutModule_ProvideAboutContractViewFactory.create(builder.aboutModule);

        // Adapter that exposes AppComponent's repository as a Provider. The AppComponent reference
        // is captured when the graph is built, not looked up on each get().
        this.configRepositoryProvider =
                new Factory<ConfigRepository>() {
                    private final AppComponent appComponent = builder.appComponent;

                    @Override
                    public ConfigRepository get() {
                        // A null repository from AppComponent fails here, before it can reach the
                        // presenter.
                        return Preconditions.checkNotNull(
                                appComponent.getConfigRepository(),
                                "Cannot return null from a non-@Nullable component method");
                    }
                };

        // No-op members injector, because AboutPresenter receives everything through its
        // constructor.
        this.aboutPresenterProvider =
                AboutPresenter_Factory.create(MembersInjectors.noOp(), viewProvider, configRepositoryProvider);

        // The activity's presenter field is filled from aboutPresenterProvider whenever inject
        // runs.
        this.aboutActivityMembersInjector = AboutActivity_MembersInjector.create(aboutPresenterProvider);
    }

    @Override
    public void inject(AboutActivity aboutActivity) {
        // Each call goes through the presenter factory once, so injecting the same activity twice
        // creates two presenters.
        aboutActivityMembersInjector.injectMembers(aboutActivity);
    }

    public static final class Builder {
        private AboutModule aboutModule;
        private AppComponent appComponent;

        private Builder() {}

        /**
         * A missing dependency is reported here, with its class name, rather than on the first
         * inject.
         */
        public AboutComponent build() {
            if (aboutModule == null) {
                throw new IllegalStateException(AboutModule.class.getCanonicalName() + " must be set");
            }
            if (appComponent == null) {
                throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
            }
            return new DaggerAboutComponent(this);
        }

        public Builder aboutModule(AboutModule aboutModule) {
            // Null arguments are rejected at once; calling a setter twice keeps the last value.
            this.aboutModule = Preconditions.checkNotNull(aboutModule);
            return this;
        }

        public Builder appComponent(AppComponent appComponent) {
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }
    }
}
