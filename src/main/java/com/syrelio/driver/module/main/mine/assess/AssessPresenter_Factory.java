/*
 * Builds AssessPresenter objects for DaggerAssessComponent, taking the user repository and the
 * assess view from providers.
 */
package com.syrelio.driver.module.main.mine.assess;

import com.syrelio.driver.data.user.UserRepository;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

/**
 * Each get() builds a new AssessPresenter from fresh provider values, then runs membersInjector on it.
 */
public final class AssessPresenter_Factory implements Factory<AssessPresenter> {
  /**
   * DaggerAssessComponent passes MembersInjectors.noOp() here, so in that graph nothing beyond the
   * constructor touches a new presenter.
   */
  private final MembersInjector<AssessPresenter> membersInjector;

  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<AssessContract.View> viewProvider;

  public AssessPresenter_Factory(
      MembersInjector<AssessPresenter> membersInjector,
      Provider<UserRepository> userRepositoryProvider,
      Provider<AssessContract.View> viewProvider) {
    // These asserts run only when assertions are enabled; a null provider otherwise surfaces as
    // NullPointerException in get().
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert userRepositoryProvider != null;
    this.userRepositoryProvider = userRepositoryProvider;
    assert viewProvider != null;
    this.viewProvider = viewProvider;
  }

  @Override
  public AssessPresenter get() {
    return MembersInjectors.injectMembers(
        membersInjector,
        new AssessPresenter(userRepositoryProvider.get(), viewProvider.get()));
  }

  public static Factory<AssessPresenter> create(
      MembersInjector<AssessPresenter> membersInjector,
      Provider<UserRepository> userRepositoryProvider,
      Provider<AssessContract.View> viewProvider) {
    return new AssessPresenter_Factory(membersInjector, userRepositoryProvider, viewProvider);
  }
}
