/*
 * Declares the component that injects MessageDetailsFragment from AppComponent and
 * MessageDetailsModule; its target is a fragment, not an activity.
 */
package com.syrelio.driver.module.main.mine.message.details.dagger;

import com.syrelio.driver.common.dagger.AppComponent;
import com.syrelio.driver.module.main.mine.message.details.MessageDetailsFragment;

import dagger.Component;

@Component(dependencies = AppComponent.class, modules = MessageDetailsModule.class)
public interface MessageDetailsComponent {
    void inject(MessageDetailsFragment messageDetailsFragment);
}
