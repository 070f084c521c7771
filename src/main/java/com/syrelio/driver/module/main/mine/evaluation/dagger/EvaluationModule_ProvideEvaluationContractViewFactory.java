/*
 * Wraps an EvaluationModule as the provider of the evaluation view, which the presenter factory
 * asks on each get().
 */
package com.syrelio.driver.module.main.mine.evaluation.dagger;

import com.syrelio.driver.module.main.mine.evaluation.EvaluationContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Returns the module's view on every get(); a null view throws NullPointerException here.
 */
public final class EvaluationModule_ProvideEvaluationContractViewFactory implements Factory<EvaluationContract.View> {
    private final EvaluationModule module;

    public EvaluationModule_ProvideEvaluationContractViewFactory(EvaluationModule module) {
        // This assert runs only when assertions are enabled; the component passes
        // builder.evaluationModule, which build() has already required.
        assert module != null;
        this.module = module;
    }

    @Override
    public EvaluationContract.View get() {
        // Each call asks the module again instead of caching its answer.
        return Preconditions.checkNotNull(
                module.provideEvaluationContractView(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<EvaluationContract.View> create(EvaluationModule module) {
        return new EvaluationModule_ProvideEvaluationContractViewFactory(module);
    }
}
