package com.syrelio.driver.module.main.mine.evaluation.dagger;

import com.syrelio.driver.module.main.mine.evaluation.EvaluationContract;

import dagger.Module;
import dagger.Provides;

/**
 * Hands the screen itself to the presenter as its view.
 */
@Module
public class EvaluationModule {
    private final EvaluationContract.View view;

    public EvaluationModule(EvaluationContract.View view) {
        this.view = view;
    }

    @Provides
    EvaluationContract.View provideEvaluationContractView() {
        return view;
    }
}
