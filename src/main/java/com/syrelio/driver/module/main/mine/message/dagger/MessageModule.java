package com.syrelio.driver.module.main.mine.message.dagger;

import com.syrelio.driver.module.main.mine.message.MessageContract;

import dagger.Module;
import dagger.Provides;

/**
 * Hands the screen itself to the presenter as its view.
 */
@Module
public class MessageModule {
    private final MessageContract.View view;

    public MessageModule(MessageContract.View view) {
        this.view = view;
    }

    @Provides
    MessageContract.View provideMessageContractView() {
        return view;
    }
}
