/*
 * Dagger component built on AppComponent and DriverInfoMoudle; its inject method takes the screen
 * through its contract view type.
 */
package com.syrelio.driver.module.account.info.dagger;

import com.syrelio.driver.common.dagger.AppComponent;
import com.syrelio.driver.module.account.info.DriverInfoContract;

import dagger.Component;

@Component(dependencies = AppComponent.class, modules = DriverInfoMoudle.class)
public interface DriverInfoComponent {
    void inject(DriverInfoContract.View view);
}
