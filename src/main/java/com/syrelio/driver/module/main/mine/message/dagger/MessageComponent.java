/*
 * Declares the component that injects MessageActivity from AppComponent and MessageModule.
 */
package com.syrelio.driver.module.main.mine.message.dagger;

import com.syrelio.driver.common.dagger.AppComponent;
import com.syrelio.driver.module.main.mine.message.MessageActivity;

import dagger.Component;

@Component(dependencies = AppComponent.class, modules = MessageModule.class)
public interface MessageComponent {
    void inject(MessageActivity messageActivity);
}
