/*
 * Sets LoginFragment's mPresenter from a Provider of LoginPresenter, either through an instance
 * that holds the provider or through the static injectPresenter that takes one per call.
 */
package com.syrelio.driver.module.login;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LoginFragment_MembersInjector implements MembersInjector<LoginFragment> {
  private final Provider<LoginPresenter> presenterProvider;

  public LoginFragment_MembersInjector(Provider<LoginPresenter> presenterProvider) {
    // This check runs only when assertions are enabled; otherwise a null provider is accepted and
    // fails later at get().
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<LoginFragment> create(Provider<LoginPresenter> presenterProvider) {
    return new LoginFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(LoginFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each injection asks the provider again, so whether fragments share a presenter depends on
    // the provider's scope.
    instance.mPresenter = presenterProvider.get();
  }

  public static void injectPresenter(LoginFragment instance, Provider<LoginPresenter> presenter) {
    // Unlike injectMembers, this does not check instance for null.
    instance.mPresenter = presenter.get();
  }
}
