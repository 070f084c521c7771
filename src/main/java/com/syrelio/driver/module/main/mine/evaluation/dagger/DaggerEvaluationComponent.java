/*
 * Wires the evaluation screen's dependencies. The Builder collects an AppComponent and an
 * EvaluationModule, initialize() chains providers from the repository and the view up to the
 * presenter and the activity injector, and inject() sets the activity's presenter. No provider
 * keeps its result, so every inject() call builds a new presenter.
 */
package com.syrelio.driver.module.main.mine.evaluation.dagger;

import com.syrelio.driver.common.dagger.AppComponent;
import com.syrelio.driver.data.user.UserRepository;
import com.syrelio.driver.module.main.mine.evaluation.EvaluationActivity;
import com.syrelio.driver.module.main.mine.evaluation.EvaluationActivity_MembersInjector;
import com.syrelio.driver.module.main.mine.evaluation.EvaluationContract;
import com.syrelio.driver.module.main.mine.evaluation.EvaluationPresenter;
import com.syrelio.driver.module.main.mine.evaluation.EvaluationPresenter_Factory;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Builds the graph for EvaluationActivity: the user repository from AppComponent and the view from
 * EvaluationModule feed the presenter injected into the activity.
 */
public final class DaggerEvaluationComponent implements EvaluationComponent {
    private Provider<UserRepository> userRepositoryProvider;
    private Provider<EvaluationContract.View> evaluationContractViewProvider;
    private Provider<EvaluationPresenter> evaluationPresenterProvider;
    private MembersInjector<EvaluationActivity> evaluationActivityMembersInjector;

    private DaggerEvaluationComponent(Builder builder) {
        assert builder != null;
        initialize(builder);
    }

    public static Builder builder() {
        return new Builder();
    }

    /**
     * Each create() takes providers built above it. The repository and view providers must exist
     * before the presenter factory, and the presenter factory before the activity injector.
     */
    private void initialize(final Builder builder) {
        this.userRepositoryProvider =
                new Factory<UserRepository>() {
                    private final AppComponent appComponent;

                    {
                        // The AppComponent is read from the builder once, when this factory is
                        // created; build() has already rejected a missing one.
                        this.appComponent = builder.appComponent;
                    }

                    @Override
                    public UserRepository get() {
                        // getUserRepository() is called on every get(). A null result throws
                        // NullPointerException with this message.
                        return Preconditions.checkNotNull(
                                appComponent.getUserRepository(),
                                "Cannot return null from a non-@Nullable component method");
                    }
                };

        this.evaluationContractViewProvider =
                EvaluationModule_ProvideEvaluationContractViewFactory.create(builder.evaluationModule);

        this.evaluationPresenterProvider =
                EvaluationPresenter_Factory.create(
                        MembersInjectors.noOp(), userRepositoryProvider, evaluationContractViewProvider);

        this.evaluationActivityMembersInjector = EvaluationActivity_MembersInjector.create(evaluationPresenterProvider);
    }

    @Override
    public void inject(EvaluationActivity evaluationActivity) {
        evaluationActivityMembersInjector.injectMembers(evaluationActivity);
    }

    public static final class Builder {
        private EvaluationModule evaluationModule;
        private AppComponent appComponent;

        private Builder() {}

        public EvaluationComponent build() {
            // Both parts must be set before build(), in any order of setter calls. A missing one
            // throws IllegalStateException naming its class.
            if (evaluationModule == null) {
                throw new IllegalStateException(
                        EvaluationModule.class.getCanonicalName() + " must be set");
            }
            if (appComponent == null) {
                throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
            }
            return new DaggerEvaluationComponent(this);
        }

        public Builder evaluationModule(EvaluationModule evaluationModule) {
            // A null module fails here with NullPointerException, so build() sees either a real
            // module or an unset field.
            this.evaluationModule = Preconditions.checkNotNull(evaluationModule);
            return this;
        }

        public Builder appComponent(AppComponent appComponent) {
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }
    }
}
