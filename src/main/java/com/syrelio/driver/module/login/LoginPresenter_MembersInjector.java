/*
 * Sets LoginPresenter's configRepository field from a provider; the factory calls it right after
 * construction.
 */
package com.syrelio.driver.module.login;

import com.syrelio.driver.data.config.ConfigRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public  final class LoginPresenter_MembersInjector implements MembersInjector<LoginPresenter> {
  private final Provider<ConfigRepository> configRepositoryProvider;

  public LoginPresenter_MembersInjector(Provider<ConfigRepository> configRepositoryProvider) {
    assert configRepositoryProvider != null;
    this.configRepositoryProvider = configRepositoryProvider;
  }

  @Override
  public void injectMembers(LoginPresenter instance) {
    // A null instance fails immediately with this message instead of failing at the field write.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.configRepository = configRepositoryProvider.get();
  }

  public static MembersInjector<LoginPresenter> create(Provider<ConfigRepository> configRepositoryProvider) {
    return new LoginPresenter_MembersInjector(configRepositoryProvider);
  }

  /**
   * Static form of the same field assignment; unlike injectMembers, it does not check the instance
   * for null.
   */
  public static void injectConfigRepository(LoginPresenter instance, Provider<ConfigRepository> configRepositoryProvider) {
    instance.configRepository = configRepositoryProvider.get();
  }
}
