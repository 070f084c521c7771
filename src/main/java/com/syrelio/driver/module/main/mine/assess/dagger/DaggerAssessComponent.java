/*
 * Wires the assess screen's objects once per component. initialize turns the builder's
 * AppComponent and AssessModule into providers, chains them into the presenter factory and then
 * into the activity's members injector, and inject only runs that injector. Nothing is cached, so
 * each inject call asks AppComponent for the repository and builds a new presenter. Callers must
 * set both inputs on the Builder before build, as AssessActivity does in onCreate.
 */
package com.syrelio.driver.module.main.mine.assess.dagger;

import com.syrelio.driver.common.dagger.AppComponent;
import com.syrelio.driver.data.user.UserRepository;
import com.syrelio.driver.module.main.mine.assess.AssessActivity;
import com.syrelio.driver.module.main.mine.assess.AssessActivity_MembersInjector;
import com.syrelio.driver.module.main.mine.assess.AssessContract;
import com.syrelio.driver.module.main.mine.assess.AssessPresenter;
import com.syrelio.driver.module.main.mine.assess.AssessPresenter_Factory;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Builds the graph for AssessActivity: the user repository from AppComponent and the view from
 * AssessModule feed the presenter injected into the activity.
 */
public final class DaggerAssessComponent implements AssessComponent {
    private Provider<UserRepository> userRepositoryProvider;
    private Provider<AssessContract.View> assessContractViewProvider;
    private Provider<AssessPresenter> assessPresenterProvider;
    private MembersInjector<AssessActivity> assessActivityMembersInjector;

    private DaggerAssessComponent(Builder builder) {
        assert builder != null;
        initialize(builder);
    }

    public static Builder builder() {
        return new Builder();
    }

    private void initialize(final Builder builder) {
        // The anonymous factory reads the AppComponent once, when it is created, and asks it for
        // the repository on every get(), rejecting a null result.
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

        this.assessContractViewProvider =
                AssessModule_ProvideAssessContractViewFactory.create(builder.assessModule);

        // This must follow the two providers above, because the factory stores them; noOp means
        // the presenter gets no field injection after construction.
        this.assessPresenterProvider =
                AssessPresenter_Factory.create(
                        MembersInjectors.noOp(), userRepositoryProvider, assessContractViewProvider);

        // Assigned last because it needs the presenter provider; inject relies on this field being
        // set.
        this.assessActivityMembersInjector = AssessActivity_MembersInjector.create(assessPresenterProvider);
    }

    @Override
    public void inject(AssessActivity assessActivity) {
        assessActivityMembersInjector.injectMembers(assessActivity);
    }

    public static final class Builder {
        private AssessModule assessModule;
        private AppComponent appComponent;

        private Builder() {}

        public AssessComponent build() {
            // Both checks fire in build rather than in the setters, so a builder missing either
            // input fails here with the missing type's name.
            if (assessModule == null) {
                throw new IllegalStateException(
                        AssessModule.class.getCanonicalName() + " must be set");
            }
            if (appComponent == null) {
                throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
            }
            return new DaggerAssessComponent(this);
        }

        public Builder assessModule(AssessModule assessModule) {
            // A null argument throws NullPointerException at once, so build's null checks only
            // catch inputs that were never set.
            this.assessModule = Preconditions.checkNotNull(assessModule);
            return this;
        }

        public Builder appComponent(AppComponent appComponent) {
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }
    }
}
