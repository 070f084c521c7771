/*
 * Injects ANavigateFragment, combining AppComponent's shared bindings with ANavigateModule's
 * binding of the fragment as the view.
 */
package com.syrelio.driver.module.amap.dagger;

import com.syrelio.driver.common.dagger.AppComponent;
import com.syrelio.driver.module.amap.ANavigateFragment;

import dagger.Component;

@Component(dependencies = AppComponent.class, modules = ANavigateModule.class)
public interface ANavigateComponent {
    void inject(ANavigateFragment aNavigateFragment);
}
