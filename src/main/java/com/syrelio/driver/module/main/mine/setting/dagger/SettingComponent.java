/*
 * Declares the settings Dagger graph: SettingModule supplies the view and AppComponent the
 * repositories; inject fills SettingActivity.
 */
package com.syrelio.driver.module.main.mine.setting.dagger;

import com.syrelio.driver.common.dagger.AppComponent;
import com.syrelio.driver.module.main.mine.setting.SettingActivity;

import dagger.Component;

@Component(dependencies = AppComponent.class, modules = SettingModule.class)
public interface SettingComponent {
    void inject(SettingActivity settingActivity);
}
