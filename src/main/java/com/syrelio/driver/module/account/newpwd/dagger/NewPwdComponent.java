/*
 * Dagger component that fills NewPwdActivity's injected fields from AppComponent and NewPwdModule.
 */
package com.syrelio.driver.module.account.newpwd.dagger;

import com.syrelio.driver.common.dagger.AppComponent;
import com.syrelio.driver.module.account.newpwd.NewPwdActivity;

import dagger.Component;

@Component(dependencies = AppComponent.class, modules = NewPwdModule.class)
public interface NewPwdComponent {
    void inject(NewPwdActivity activity);
}
