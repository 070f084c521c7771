/*
 * Fills a HelpCenterActivity's presenter field from a presenter provider.
 * DaggerHelpCenterComponent builds one injector through create() and calls injectMembers from
 * inject().
 */
package com.syrelio.driver.module.main.mine.help;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Sets HelpCenterActivity.presenter from the provider, one get() per injection.
 */
public final class HelpCenterActivity_MembersInjector implements MembersInjector<HelpCenterActivity> {
  private final Provider<HelpCenterPresenter> presenterProvider;

  public HelpCenterActivity_MembersInjector(Provider<HelpCenterPresenter> presenterProvider) {
    // This assert runs only when assertions are enabled, so otherwise a null provider fails at the
    // first injection.
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<HelpCenterActivity> create(Provider<HelpCenterPresenter> presenterProvider) {
    return new HelpCenterActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(HelpCenterActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The provider is asked once per call, so injecting the same activity again replaces its
    // presenter.
    instance.presenter = presenterProvider.get();
  }

  public static void injectPresenter(HelpCenterActivity instance, Provider<HelpCenterPresenter> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }
}
