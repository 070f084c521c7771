/*
 * Injects AssessActivity's presenter, built from AssessModule's view and the user repository that
 * AppComponent exposes.
 */
package com.syrelio.driver.module.main.mine.assess.dagger;

import com.syrelio.driver.common.dagger.AppComponent;
import com.syrelio.driver.module.main.mine.assess.AssessActivity;

import dagger.Component;

@Component(dependencies = AppComponent.class, modules = AssessModule.class)
public interface AssessComponent {
    void inject(AssessActivity assessActivity);
}
