/*
 * Declares the component that injects EvaluationActivity using AppComponent and EvaluationModule;
 * DaggerEvaluationComponent implements it.
 */
package com.syrelio.driver.module.main.mine.evaluation.dagger;

import com.syrelio.driver.common.dagger.AppComponent;
import com.syrelio.driver.module.main.mine.evaluation.EvaluationActivity;

import dagger.Component;

@Component(dependencies = AppComponent.class, modules = EvaluationModule.class)
public interface EvaluationComponent {
    void inject(EvaluationActivity evaluationActivity);
}
