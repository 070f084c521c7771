/*
 * Dagger component that fills PwdModifyActivity's injected fields from AppComponent and
 * PwdModifyModule.
 */
package com.syrelio.driver.module.account.modify.dagger;

import com.syrelio.driver.common.dagger.AppComponent;
import com.syrelio.driver.module.account.modify.PwdModifyActivity;

import dagger.Component;

@Component(dependencies = AppComponent.class, modules = PwdModifyModule.class)
public interface PwdModifyComponent {
    void inject(PwdModifyActivity activity);
}
