/*
 * Builds the login screen's object graph with Dagger. The Builder requires both a LoginModule and
 * an AppComponent. initialize then chains providers so the presenter draws its view from the
 * module and its two repositories from the app component. inject hands a presenter to a
 * LoginFragment through the fragment's members injector.
 */
package com.syrelio.driver.module.login.dagger;

import com.syrelio.driver.common.dagger.AppComponent;
import com.syrelio.driver.data.config.ConfigRepository;
import com.syrelio.driver.data.user.UserRepository;
import com.syrelio.driver.module.login.LoginContract;
import com.syrelio.driver.module.login.LoginFragment;
import com.syrelio.driver.module.login.LoginFragment_MembersInjector;
import com.syrelio.driver.module.login.LoginPresenter;
import com.syrelio.driver.module.login.LoginPresenter_Factory;
import com.syrelio.driver.module.login.LoginPresenter_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerLoginComponent implements LoginComponent {
  private Provider<ConfigRepository> configRepositoryProvider;

  private MembersInjector<LoginPresenter> loginPresenterMembersInjector;

  private Provider<LoginContract.View> loginContractViewProvider;

  private Provider<UserRepository> userRepositoryProvider;

  private Provider<LoginPresenter> loginPresenterProvider;

  private MembersInjector<LoginFragment> loginFragmentMembersInjector;

  /**
   * Only Builder.build calls this, and only after it has confirmed that both inputs are set, so
   * initialize can read them without checking for null.
   */
  private DaggerLoginComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final Builder builder) {

    // Adapts an AppComponent getter into a Provider. The field initializer copies
    // builder.appComponent when initialize runs, so later setter calls on the same Builder do not
    // affect this component.
    this.configRepositoryProvider =
        new Factory<ConfigRepository>() {
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public ConfigRepository get() {
            // A null from the app component fails here when a value is requested, not when build
            // runs.
            return Preconditions.checkNotNull(
                appComponent.getConfigRepository(), "Cannot return null from a non-@Nullable component method");
          }
        };

    // The order matters because each create call receives providers that already exist. Moving
    // this assignment below the presenter factory would pass null into
    // LoginPresenter_Factory.create.
    this.loginPresenterMembersInjector =
        LoginPresenter_MembersInjector.create(configRepositoryProvider);

    this.loginContractViewProvider = LoginModule_ProvideLoginContractViewFactory.create(builder.loginModule);

    this.userRepositoryProvider =
        new Factory<UserRepository>() {
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public UserRepository get() {
            return Preconditions.checkNotNull(
                appComponent.getUserRepository(), "Cannot return null from a non-@Nullable component method");
          }
        };

    // The presenter depends on three things: a members injector that supplies the config
    // repository, the view from LoginModule, and the user repository from the app component.
    this.loginPresenterProvider =
        LoginPresenter_Factory.create(
            loginPresenterMembersInjector, loginContractViewProvider, userRepositoryProvider);

    this.loginFragmentMembersInjector = LoginFragment_MembersInjector.create(loginPresenterProvider);
  }

  @Override
  public void inject(LoginFragment fragment) {
    loginFragmentMembersInjector.injectMembers(fragment);
  }

  public static final class Builder {
    private AppComponent appComponent;

    private LoginModule loginModule;

    private Builder() {}

    /**
     * Checks the module first, so if neither input was set, the error names LoginModule.
     */
    public LoginComponent build() {
      if (loginModule == null) {
        throw new IllegalStateException(LoginModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerLoginComponent(this);
    }

    /**
     * Null is rejected here with a NullPointerException, so build's own null checks only catch
     * setters that were never called.
     */
    public Builder loginModule(LoginModule loginModule) {
      this.loginModule = Preconditions.checkNotNull(loginModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
