/*
 * Injects LoginFragment from AppComponent's shared bindings and LoginModule's binding of the
 * fragment as the view.
 */
package com.syrelio.driver.module.login.dagger;

import com.syrelio.driver.common.dagger.AppComponent;
import com.syrelio.driver.module.login.LoginFragment;

import dagger.Component;

@Component(dependencies = AppComponent.class, modules = LoginModule.class)
public interface LoginComponent {
    void inject(LoginFragment loginFragment);
}
