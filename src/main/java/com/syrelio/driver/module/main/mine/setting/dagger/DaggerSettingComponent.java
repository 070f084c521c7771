/*
 * Wires the settings graph once in initialize: the view and user repository providers feed the
 * presenter factory, which feeds the activity's members injector. No provider is scoped, so every
 * inject call builds a new SettingPresenter from a freshly fetched view and UserRepository.
 * Builder requires settingModule and appComponent before build().
 */
package com.syrelio.driver.module.main.mine.setting.dagger;

import com.syrelio.driver.common.dagger.AppComponent;
import com.syrelio.driver.data.user.UserRepository;
import com.syrelio.driver.module.main.mine.setting.SettingActivity;
import com.syrelio.driver.module.main.mine.setting.SettingActivity_MembersInjector;
import com.syrelio.driver.module.main.mine.setting.SettingContract;
import com.syrelio.driver.module.main.mine.setting.SettingPresenter;
import com.syrelio.driver.module.main.mine.setting.SettingPresenter_Factory;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Builds the graph for SettingActivity: the view comes from SettingModule, the repositories from
 * AppComponent, and the presenter built from them is injected into the screen.
 */
public final class DaggerSettingComponent implements SettingComponent {
    private Provider<SettingContract.View> viewProvider;
    private Provider<UserRepository> userRepositoryProvider;
    private Provider<SettingPresenter> settingPresenterProvider;
    private MembersInjector<SettingActivity> settingActivityMembersInjector;

    /**
     * Reached only from Builder.build, after its null checks.
     */
    private DaggerSettingComponent(Builder builder) {
        assert builder != null;
        initialize(builder);
    }

    public static Builder builder() {
        return new Builder();
    }

    private void initialize(final Builder builder) {
        // builder.settingModule is read immediately, which build() has already ensured is set.
        this.viewProvider = SettingModule_ProvideSettingContractViewFactory.create(builder.settingModule);

        // Adapter that exposes AppComponent's user repository as a Provider, holding the
        // AppComponent captured at build time.
        this.userRepositoryProvider =
                new Factory<UserRepository>() {
                    private final AppComponent appComponent = builder.appComponent;

                    @Override
                    public UserRepository get() {
                        // A null from AppComponent fails here with this message, rather than being
                        // handed on to the presenter.
                        return Preconditions.checkNotNull(
                                appComponent.getUserRepository(),
                                "Cannot return null from a non-@Nullable component method");
                    }
                };

        // No-op members injector, because SettingPresenter receives its view and repository
        // through the constructor.
        this.settingPresenterProvider =
                SettingPresenter_Factory.create(MembersInjectors.noOp(), viewProvider, userRepositoryProvider);

        // The activity's presenter field is filled from settingPresenterProvider when inject runs.
        this.settingActivityMembersInjector = SettingActivity_MembersInjector.create(settingPresenterProvider);
    }

    @Override
    public void inject(SettingActivity settingActivity) {
        // One presenter factory call per inject, so each injection sets a new presenter.
        settingActivityMembersInjector.injectMembers(settingActivity);
    }

    public static final class Builder {
        private SettingModule settingModule;
        private AppComponent appComponent;

        private Builder() {}

        /**
         * A missing dependency fails here, naming its class, rather than on the first inject.
         */
        public SettingComponent build() {
            if (settingModule == null) {
                throw new IllegalStateException(SettingModule.class.getCanonicalName() + " must be set");
            }
            if (appComponent == null) {
                throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
            }
            return new DaggerSettingComponent(this);
        }

        public Builder settingModule(SettingModule settingModule) {
            // Null is rejected immediately; setting it again replaces the earlier value.
            this.settingModule = Preconditions.checkNotNull(settingModule);
            return this;
        }

        public Builder appComponent(AppComponent appComponent) {
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }
    }
}
