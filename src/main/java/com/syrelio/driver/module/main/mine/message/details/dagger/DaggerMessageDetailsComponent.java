/*
 * Builds the injection graph for the message details screen: a builder takes a
 * MessageDetailsModule and the app-wide AppComponent, and initialize turns them into providers
 * ending in a members injector for MessageDetailsFragment. The module supplies the contract view
 * and AppComponent supplies UserRepository. Both go to the presenter factory in the presenter
 * constructor's order, view first. inject only sets the fragment's presenter field.
 */
package com.syrelio.driver.module.main.mine.message.details.dagger;

import com.syrelio.driver.common.dagger.AppComponent;
import com.syrelio.driver.data.user.UserRepository;
import com.syrelio.driver.module.main.mine.message.details.MessageDetailsContract;
import com.syrelio.driver.module.main.mine.message.details.MessageDetailsFragment;
import com.syrelio.driver.module.main.mine.message.details.MessageDetailsFragment_MembersInjector;
import com.syrelio.driver.module.main.mine.message.details.MessageDetailsPresenter;
import com.syrelio.driver.module.main.mine.message.details.MessageDetailsPresenter_Factory;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerMessageDetailsComponent implements MessageDetailsComponent {
  private Provider<MessageDetailsContract.View> viewProvider;
  private Provider<UserRepository> userRepositoryProvider;
  private Provider<MessageDetailsPresenter> presenterProvider;
  private MembersInjector<MessageDetailsFragment> messageDetailsFragmentMembersInjector;

  private DaggerMessageDetailsComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Providers are created in dependency order because each factory takes the providers it is given
   * at creation. Building the presenter factory before viewProvider or userRepositoryProvider were
   * assigned would pass it null.
   */
  private void initialize(final Builder builder) {
    this.viewProvider = MessageDetailsModule_ProvideMessageDetailsContractViewFactory.create(builder.messageDetailsModule);
    this.userRepositoryProvider = new Factory<UserRepository>() {
      // The AppComponent reference is captured once when initialize runs. Each get asks it for the
      // repository again and rejects a null result with a NullPointerException.
      private final AppComponent appComponent = builder.appComponent;

      @Override
      public UserRepository get() {
        return Preconditions.checkNotNull(
                appComponent.getUserRepository(),
                "Cannot return null from a non-@Nullable component method");
      }
    };
    this.presenterProvider = MessageDetailsPresenter_Factory.create(
            MembersInjectors.noOp(),
            viewProvider,
            userRepositoryProvider);
    this.messageDetailsFragmentMembersInjector =
            MessageDetailsFragment_MembersInjector.create(presenterProvider);
  }

  @Override
  public void inject(MessageDetailsFragment messageDetailsFragment) {
    messageDetailsFragmentMembersInjector.injectMembers(messageDetailsFragment);
  }

  public static final class Builder {
    private MessageDetailsModule messageDetailsModule;
    private AppComponent appComponent;

    private Builder() {}

    /**
     * Missing inputs fail here with IllegalStateException. The setters below already reject null
     * with NullPointerException, so an unset field means that setter was never called.
     */
    public MessageDetailsComponent build() {
      if (messageDetailsModule == null) {
        throw new IllegalStateException(
                MessageDetailsModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerMessageDetailsComponent(this);
    }

    public Builder messageDetailsModule(MessageDetailsModule messageDetailsModule) {
      this.messageDetailsModule = Preconditions.checkNotNull(messageDetailsModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
