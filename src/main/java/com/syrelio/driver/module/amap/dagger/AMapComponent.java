/*
 * Injects AMapFragment, taking shared bindings from AppComponent and the fragment-as-view binding
 * from AMapModule.
 */
package com.syrelio.driver.module.amap.dagger;

import com.syrelio.driver.common.dagger.AppComponent;
import com.syrelio.driver.module.amap.AMapFragment;

import dagger.Component;

@Component(dependencies = AppComponent.class, modules = AMapModule.class)
public interface AMapComponent {
    void inject(AMapFragment mapFragment);
}
