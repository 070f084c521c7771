/*
 * Creates a new PwdModifyPresenter on each get call. It takes a UserRepository and a View from
 * their providers, constructs the presenter with them, and then runs the members injector on it
 * before returning. create is the static way to build the factory. Null providers are caught only
 * when assertions are enabled.
 */
package com.syrelio.driver.module.account.modify;

import com.syrelio.driver.data.user.UserRepository;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class PwdModifyPresenter_Factory implements Factory<PwdModifyPresenter> {
  private final MembersInjector<PwdModifyPresenter> membersInjector;
  private final Provider<UserRepository> userRepositoryProvider;
  private final Provider<PwdModifyContract.View> viewProvider;

  public PwdModifyPresenter_Factory(
      MembersInjector<PwdModifyPresenter> membersInjector,
      Provider<UserRepository> userRepositoryProvider,
      Provider<PwdModifyContract.View> viewProvider) {
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert userRepositoryProvider != null;
    this.userRepositoryProvider = userRepositoryProvider;
    assert viewProvider != null;
    this.viewProvider = viewProvider;
  }

  @Override
  public PwdModifyPresenter get() {
    // Constructor injection happens first, then member injection on the same instance, which is
    // the object returned.
    return MembersInjectors.injectMembers(
        membersInjector,
        new PwdModifyPresenter(userRepositoryProvider.get(), viewProvider.get()));
  }

  public static Factory<PwdModifyPresenter> create(
      MembersInjector<PwdModifyPresenter> membersInjector,
      Provider<UserRepository> userRepositoryProvider,
      Provider<PwdModifyContract.View> viewProvider) {
    return new PwdModifyPresenter_Factory(membersInjector, userRepositoryProvider, viewProvider);
  }
}
