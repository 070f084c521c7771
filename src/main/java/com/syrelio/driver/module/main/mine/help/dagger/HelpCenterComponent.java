/*
 * Declares the component that injects HelpCenterActivity from AppComponent and HelpCenterModule;
 * DaggerHelpCenterComponent implements it.
 */
package com.syrelio.driver.module.main.mine.help.dagger;

import com.syrelio.driver.common.dagger.AppComponent;
import com.syrelio.driver.module.main.mine.help.HelpCenterActivity;

import dagger.Component;

@Component(dependencies = AppComponent.class, modules = HelpCenterModule.class)
public interface HelpCenterComponent {
    void inject(HelpCenterActivity helpCenterActivity);
}
