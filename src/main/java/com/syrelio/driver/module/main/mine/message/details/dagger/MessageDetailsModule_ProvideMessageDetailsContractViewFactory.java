/*
 * Adapts a MessageDetailsModule into a provider of the message-details view. It consults the
 * module on every get(), with no caching.
 */
package com.syrelio.driver.module.main.mine.message.details.dagger;

import com.syrelio.driver.module.main.mine.message.details.MessageDetailsContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Returns the module's view on every get(); a null view throws NullPointerException here.
 */
public final class MessageDetailsModule_ProvideMessageDetailsContractViewFactory implements Factory<MessageDetailsContract.View> {
    private final MessageDetailsModule module;

    public MessageDetailsModule_ProvideMessageDetailsContractViewFactory(MessageDetailsModule module) {
        // This assert runs only when assertions are enabled. create() adds no check, so otherwise
        // a null module fails at the first get() with a NullPointerException from the module call.
        assert module != null;
        this.module = module;
    }

    @Override
    public MessageDetailsContract.View get() {
        return Preconditions.checkNotNull(
                module.provideMessageDetailsContractView(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<MessageDetailsContract.View> create(MessageDetailsModule module) {
        return new MessageDetailsModule_ProvideMessageDetailsContractViewFactory(module);
    }
}
