/*
 * Wires the dependencies of the reset-password screen. The Builder takes an AppComponent and a
 * NewPwdModule, and build() refuses to go on unless both were given. The private constructor runs
 * initialize(), which feeds the repository provider from the AppComponent and the view provider
 * from the module into NewPwdPresenter's factory, and that factory into
 * NewPwdActivity_MembersInjector. inject() hands the activity to that injector, which sets its
 * presenter field.
 */
package com.syrelio.driver.module.account.newpwd.dagger;

import com.syrelio.driver.common.dagger.AppComponent;
import com.syrelio.driver.data.user.UserRepository;
import com.syrelio.driver.module.account.newpwd.NewPwdActivity;
import com.syrelio.driver.module.account.newpwd.NewPwdActivity_MembersInjector;
import com.syrelio.driver.module.account.newpwd.NewPwdContract;
import com.syrelio.driver.module.account.newpwd.NewPwdPresenter;
import com.syrelio.driver.module.account.newpwd.NewPwdPresenter_Factory;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerNewPwdComponent implements NewPwdComponent {
  private Provider<UserRepository> userRepositoryProvider;

  private Provider<NewPwdContract.View> viewProvider;

  private Provider<NewPwdPresenter> presenterProvider;

  private MembersInjector<NewPwdActivity> membersInjector;

  private DaggerNewPwdComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final Builder builder) {

    // Each get() calls appComponent.getUserRepository() again. checkNotNull turns a null
    // repository into an immediate NullPointerException with the message below.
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

    // The view comes from the module, which NewPwdActivity builds with itself, so the presenter
    // talks back to the same activity it is injected into.
    this.viewProvider = NewPwdModule_ProvideViewFactory.create(builder.module);

    // Must run after both providers above are assigned, because the factory keeps the references
    // passed now. The noOp injector means no fields are injected on the presenter.
    this.presenterProvider =
        NewPwdPresenter_Factory.create(
            MembersInjectors.<NewPwdPresenter>noOp(), userRepositoryProvider, viewProvider);

    this.membersInjector = NewPwdActivity_MembersInjector.create(presenterProvider);
  }

  @Override
  public void inject(NewPwdActivity activity) {
    membersInjector.injectMembers(activity);
  }

  public static final class Builder {
    private NewPwdModule module;

    private AppComponent appComponent;

    private Builder() {}

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    public Builder module(NewPwdModule module) {
      this.module = Preconditions.checkNotNull(module);
      return this;
    }

    /**
     * The module is checked before appComponent, so when both are missing the error names
     * NewPwdModule. The setters reject null, so a missing part means its setter was never called.
     */
    public NewPwdComponent build() {
      if (module == null) {
        throw new IllegalStateException(NewPwdModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerNewPwdComponent(this);
    }
  }
}
