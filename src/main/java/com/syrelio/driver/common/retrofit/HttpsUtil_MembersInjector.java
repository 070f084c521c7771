/*
 * Dagger members injector that sets HttpsUtil's context field from a Provider. This gives the
 * singleton the Context it needs to open its certificate asset.
 */
package com.syrelio.driver.common.retrofit;

import android.content.Context;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class HttpsUtil_MembersInjector implements MembersInjector<HttpsUtil> {
  private final Provider<Context> contextProvider;

  public HttpsUtil_MembersInjector(Provider<Context> contextProvider) {
    assert contextProvider != null;
    this.contextProvider = contextProvider;
  }

  public static MembersInjector<HttpsUtil> create(
       Provider<Context> contextProvider) {
    return new HttpsUtil_MembersInjector(contextProvider);
  }

  @Override
  public void injectMembers(HttpsUtil instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Reads the provider on each injection and overwrites any earlier context.
    instance.context = contextProvider.get();
  }

  /**
   * Does the same assignment without the null check, so a null instance throws
   * NullPointerException at the field write.
   */
  public static void injectContext(HttpsUtil instance, Provider<Context> contextProvider) {
    instance.context = contextProvider.get();
  }
}
