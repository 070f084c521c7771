/*
 * Declares the about screen's Dagger graph: AboutModule supplies the view and AppComponent
 * supplies the repositories; inject fills AboutActivity.
 */
package com.syrelio.driver.module.main.mine.setting.about.dagger;

import com.syrelio.driver.common.dagger.AppComponent;
import com.syrelio.driver.module.main.mine.setting.about.AboutActivity;

import dagger.Component;

@Component(dependencies = AppComponent.class, modules = AboutModule.class)
public interface AboutComponent {
    void inject(AboutActivity aboutActivity);
}
