/*
 * Wires the message screen's dependencies: a builder collects a MessageModule and the app-wide
 * AppComponent, the constructor chains providers from them, and inject hands a MessagePresenter to
 * a MessageActivity. The user repository comes from AppComponent and the contract view from the
 * module. Both feed the presenter factory, whose provider in turn feeds the activity's members
 * injector. Both builder inputs must be set before build, and initialize runs once per component.
 */
package com.syrelio.driver.module.main.mine.message.dagger;

import com.syrelio.driver.common.dagger.AppComponent;
import com.syrelio.driver.data.user.UserRepository;
import com.syrelio.driver.module.main.mine.message.MessageActivity;
import com.syrelio.driver.module.main.mine.message.MessageActivity_MembersInjector;
import com.syrelio.driver.module.main.mine.message.MessageContract;
import com.syrelio.driver.module.main.mine.message.MessagePresenter;
import com.syrelio.driver.module.main.mine.message.MessagePresenter_Factory;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerMessageComponent implements MessageComponent {
    private Provider<UserRepository> userRepositoryProvider;
    private Provider<MessageContract.View> messageContractViewProvider;
    private Provider<MessagePresenter> messagePresenterProvider;
    private MembersInjector<MessageActivity> messageActivityMembersInjector;

    private DaggerMessageComponent(Builder builder) {
        assert builder != null;
        initialize(builder);
    }

    public static Builder builder() {
        return new Builder();
    }

    /**
     * Order matters here: each factory receives the providers it depends on when it is created.
     * The repository and view providers must therefore be assigned before the presenter factory is
     * made, and the presenter provider before the members injector. Swapping these steps would
     * hand a null along.
     */
    private void initialize(final Builder builder) {
        this.userRepositoryProvider =
                new Factory<UserRepository>() {
                    private final AppComponent appComponent;

                    {
                        this.appComponent = builder.appComponent;
                    }

                    // Looks the repository up on AppComponent on every get instead of caching it;
                    // a null result throws a NullPointerException carrying the message below.
                    @Override
                    public UserRepository get() {
                        return Preconditions.checkNotNull(
                                appComponent.getUserRepository(),
                                        "Cannot return null from a non-@Nullable component method");
                    }
                };

        this.messageContractViewProvider =
                MessageModule_ProvideMessageContractViewFactory.create(builder.messageModule);

        this.messagePresenterProvider =
                MessagePresenter_Factory.create(
                        MembersInjectors.noOp(), userRepositoryProvider, messageContractViewProvider);

        this.messageActivityMembersInjector = MessageActivity_MembersInjector.create(messagePresenterProvider);
    }

    @Override
    public void inject(MessageActivity messageActivity) {
        messageActivityMembersInjector.injectMembers(messageActivity);
    }

    public static final class Builder {
        private MessageModule messageModule;
        private AppComponent appComponent;

        private Builder() {}

        /**
         * Fails fast with IllegalStateException naming the missing dependency, so a component is
         * never created half-wired. The module is checked first, so with both unset the message
         * names MessageModule.
         */
        public MessageComponent build() {
            if (messageModule == null) {
                throw new IllegalStateException(
                        MessageModule.class.getCanonicalName() + " must be set");
            }
            if (appComponent == null) {
                throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
            }
            return new DaggerMessageComponent(this);
        }

        public Builder messageModule(MessageModule messageModule) {
            this.messageModule = Preconditions.checkNotNull(messageModule);
            return this;
        }

        public Builder appComponent(AppComponent appComponent) {
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }
    }
}
