/*
 * Sets MessageActivity's injected presenter field from a presenter provider. injectMembers fetches
 * one instance per call and rejects a null activity with NullPointerException, while the static
 * injectPresenter does the same assignment without the null check. The constructor's assert only
 * checks the provider when Java assertions are enabled.
 */
package com.syrelio.driver.module.main.mine.message;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MessageActivity_MembersInjector implements MembersInjector<MessageActivity> {
  private final Provider<MessagePresenter> presenterProvider;

  public MessageActivity_MembersInjector(Provider<MessagePresenter> presenterProvider) {  
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<MessageActivity> create(
      Provider<MessagePresenter> presenterProvider) {  
    return new MessageActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(MessageActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = presenterProvider.get();
  }

  public static void injectPresenter(
      MessageActivity instance, Provider<MessagePresenter> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }
}
