/*
 * Fills AssessActivity's presenter field; DaggerAssessComponent calls injectMembers from its
 * inject method.
 */
package com.syrelio.driver.module.main.mine.assess;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Sets AssessActivity.presenter from the provider, one get() per injection.
 */
public final class AssessActivity_MembersInjector implements MembersInjector<AssessActivity> {
  private final Provider<AssessPresenter> presenterProvider;

  public AssessActivity_MembersInjector(Provider<AssessPresenter> presenterProvider) {
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<AssessActivity> create(Provider<AssessPresenter> presenterProvider) {
    return new AssessActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(AssessActivity instance) {
    // Only injectMembers checks for null; the static injectPresenter writes the field directly and
    // would hit an ordinary NullPointerException on a null instance.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Injecting twice calls get() twice and keeps the second result.
    instance.presenter = presenterProvider.get();
  }

  public static void injectPresenter(AssessActivity instance, Provider<AssessPresenter> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }
}
