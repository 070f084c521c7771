/*
 * Adapts a MessageModule into a provider of the message screen's view. It asks the module on every
 * get() without caching.
 */
package com.syrelio.driver.module.main.mine.message.dagger;

import com.syrelio.driver.module.main.mine.message.MessageContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Returns the module's view on every get(); a null view throws NullPointerException here.
 */
public final class MessageModule_ProvideMessageContractViewFactory implements Factory<MessageContract.View> {
    private final MessageModule module;

    public MessageModule_ProvideMessageContractViewFactory(MessageModule module) {
        // This assert runs only when assertions are enabled. create() adds no check of its own, so
        // otherwise a null module fails at the first get().
        assert module != null;
        this.module = module;
    }

    @Override
    public MessageContract.View get() {
        return Preconditions.checkNotNull(
                module.provideMessageContractView(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<MessageContract.View> create(MessageModule module) {
        return new MessageModule_ProvideMessageContractViewFactory(module);
    }
}
