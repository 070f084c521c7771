/*
 * Builds the objects behind the password-modify screen. A Builder collects the AppComponent and
 * the PwdModifyModule, and build() checks that both are set. The constructor's initialize() then
 * links providers for the user repository and the contract view into the presenter factory, and
 * that factory into a members injector. inject() uses the injector to fill a PwdModifyActivity, so
 * the providers are built once per component and reused by every inject call.
 */
package com.syrelio.driver.module.account.modify.dagger;

import com.syrelio.driver.common.dagger.AppComponent;
import com.syrelio.driver.data.user.UserRepository;
import com.syrelio.driver.module.account.modify.PwdModifyActivity;
import com.syrelio.driver.module.account.modify.PwdModifyActivity_MembersInjector;
import com.syrelio.driver.module.account.modify.PwdModifyContract;
import com.syrelio.driver.module.account.modify.PwdModifyPresenter;
import com.syrelio.driver.module.account.modify.PwdModifyPresenter_Factory;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerPwdModifyComponent implements PwdModifyComponent {
  private Provider<UserRepository> userRepositoryProvider;

  private Provider<PwdModifyContract.View> viewProvider;

  private Provider<PwdModifyPresenter> presenterProvider;

  private MembersInjector<PwdModifyActivity> membersInjector;

  private DaggerPwdModifyComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final Builder builder) {

    // Anonymous raw Factory that asks the AppComponent for the repository on every get(). A null
    // result fails at once with a NullPointerException carrying the message below, so it never
    // reaches the presenter.
    this.userRepositoryProvider =
        new Factory() {
          private final AppComponent appComponent = builder.appComponent;

          public UserRepository getUserRepository() {
            return Preconditions.checkNotNull(
                appComponent.getUserRepository(), "Cannot return null from a non-@Nullable component method");
          }

          @Override
          public Object get() {
            return getUserRepository();
          }
        };

    this.viewProvider = PwdModifyModule_ProvidePwdModifyContractViewFactory.create(builder.module);

    // Order matters here. The presenter factory keeps the userRepositoryProvider and viewProvider
    // references passed now, and the injector below keeps presenterProvider, so each must already
    // be assigned. The noOp members injector means no fields are injected on the presenter.
    this.presenterProvider =
        PwdModifyPresenter_Factory.create(
            MembersInjectors.<PwdModifyPresenter>noOp(), userRepositoryProvider, viewProvider);

    this.membersInjector = PwdModifyActivity_MembersInjector.create(presenterProvider);
  }

  @Override
  public void inject(PwdModifyActivity activity) {
    membersInjector.injectMembers(activity);
  }

  public static final class Builder {
    private PwdModifyModule module;

    private AppComponent appComponent;

    private Builder() {}

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    public Builder module(PwdModifyModule module) {
      this.module = Preconditions.checkNotNull(module);
      return this;
    }

    /**
     * Both parts are required. The module is checked first, so when neither was supplied the
     * message names PwdModifyModule. The setters already reject null arguments, so a missing part
     * here means its setter was never called.
     */
    public PwdModifyComponent build() {
      if (module == null) {
        throw new IllegalStateException(PwdModifyModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerPwdModifyComponent(this);
    }
  }
}
