/*
 * Fills an EvaluationActivity's presenter field from a presenter provider. The component builds
 * one injector through create() and calls injectMembers from its inject().
 */
package com.syrelio.driver.module.main.mine.evaluation;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Sets EvaluationActivity.presenter from the provider, one get() per injection.
 */
public final class EvaluationActivity_MembersInjector implements MembersInjector<EvaluationActivity> {
  private final Provider<EvaluationPresenter> presenterProvider;

  public EvaluationActivity_MembersInjector(Provider<EvaluationPresenter> presenterProvider) {
    // This assert runs only when assertions are enabled, so otherwise a null provider fails later,
    // at the first get().
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<EvaluationActivity> create(Provider<EvaluationPresenter> presenterProvider) {
    return new EvaluationActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(EvaluationActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The provider is asked again on every call, so injecting the same activity twice replaces its
    // presenter.
    instance.presenter = presenterProvider.get();
  }

  public static void injectPresenter(EvaluationActivity instance, Provider<EvaluationPresenter> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }
}
