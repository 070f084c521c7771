/*
 * Keeps the view given to its constructor and returns that same instance from
 * provideMessageDetailsContractView(). A null is not rejected here but by the generated factory's
 * get().
 */
package com.syrelio.driver.module.main.mine.message.details.dagger;

import com.syrelio.driver.module.main.mine.message.details.MessageDetailsContract;

import dagger.Module;
import dagger.Provides;

/**
 * Hands the screen itself to the presenter as its view.
 */
@Module
public class MessageDetailsModule {
    private final MessageDetailsContract.View view;

    public MessageDetailsModule(MessageDetailsContract.View view) {
        this.view = view;
    }

    @Provides
    MessageDetailsContract.View provideMessageDetailsContractView() {
        return view;
    }
}
