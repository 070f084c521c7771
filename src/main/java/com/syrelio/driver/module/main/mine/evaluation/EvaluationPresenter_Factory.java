/*
 * Creates EvaluationPresenter instances for the component. get() takes a UserRepository and a view
 * from their providers and calls the constructor with them in that order. It then passes the new
 * presenter through MembersInjectors.injectMembers with membersInjector, which returns that same
 * instance. Nothing is cached, so two get() calls give two presenters.
 */
package com.syrelio.driver.module.main.mine.evaluation;

import com.syrelio.driver.data.user.UserRepository;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

/**
 * Each get() builds a new EvaluationPresenter from fresh provider values, then runs membersInjector on it.
 */
public final class EvaluationPresenter_Factory implements Factory<EvaluationPresenter> {
  private final MembersInjector<EvaluationPresenter> membersInjector;

  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<EvaluationContract.View> viewProvider;

  public EvaluationPresenter_Factory(
      MembersInjector<EvaluationPresenter> membersInjector,
      Provider<UserRepository> userRepositoryProvider,
      Provider<EvaluationContract.View> viewProvider) {
    // These asserts run only when assertions are enabled; otherwise a null argument surfaces at
    // the first get().
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert userRepositoryProvider != null;
    this.userRepositoryProvider = userRepositoryProvider;
    assert viewProvider != null;
    this.viewProvider = viewProvider;
  }

  @Override
  public EvaluationPresenter get() {
    return MembersInjectors.injectMembers(
        membersInjector,
        new EvaluationPresenter(userRepositoryProvider.get(), viewProvider.get()));
  }

  public static Factory<EvaluationPresenter> create(
      MembersInjector<EvaluationPresenter> membersInjector,
      Provider<UserRepository> userRepositoryProvider,
      Provider<EvaluationContract.View> viewProvider) {
    return new EvaluationPresenter_Factory(membersInjector, userRepositoryProvider, viewProvider);
  }
}
