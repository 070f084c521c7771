/*
 * Injects HomeFragment with objects from HomeModule and from the AppComponent it depends on.
 */
package com.syrelio.driver.module.main.home.dagger;

import com.syrelio.driver.common.dagger.AppComponent;
import com.syrelio.driver.module.main.home.HomeFragment;

import dagger.Component;

@Component(dependencies = AppComponent.class, modules = HomeModule.class)
public interface HomeComponent {
    void inject(HomeFragment fragment);
}
