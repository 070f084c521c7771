/*
 * Builds a new MessagePresenter on each get call by pulling a UserRepository and a
 * MessageContract.View from their providers, then passes the instance through the members injector
 * before returning it. create is a static shortcut for the constructor. The constructor's asserts
 * only reject null providers when Java assertions are enabled; otherwise a null provider surfaces
 * later as a NullPointerException in get.
 */
package com.syrelio.driver.module.main.mine.message;

import com.syrelio.driver.data.user.UserRepository;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class MessagePresenter_Factory implements Factory<MessagePresenter> {
  private final MembersInjector<MessagePresenter> membersInjector;

  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<MessageContract.View> viewProvider;

  public MessagePresenter_Factory(
      MembersInjector<MessagePresenter> membersInjector,
      Provider<UserRepository> userRepositoryProvider,
      Provider<MessageContract.View> viewProvider) {  
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert userRepositoryProvider != null;
    this.userRepositoryProvider = userRepositoryProvider;
    assert viewProvider != null;
    this.viewProvider = viewProvider;
  }

  @Override
  public MessagePresenter get() {  
    return MembersInjectors.injectMembers(
        membersInjector,
        new MessagePresenter(userRepositoryProvider.get(), viewProvider.get()));
  }

  public static Factory<MessagePresenter> create(
      MembersInjector<MessagePresenter> membersInjector,
      Provider<UserRepository> userRepositoryProvider,
      Provider<MessageContract.View> viewProvider) {  
    return new MessagePresenter_Factory(membersInjector, userRepositoryProvider, viewProvider);
  }
}
