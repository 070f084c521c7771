/*
 * Declares the injector for PriceCheckActivity; its bindings come from PriceCheckModule plus
 * whatever AppComponent exposes, and inject fills the given activity.
 */
package com.syrelio.driver.module.order.price.dagger;

import com.syrelio.driver.common.dagger.AppComponent;
import com.syrelio.driver.module.order.price.PriceCheckActivity;

import dagger.Component;

@Component(dependencies = AppComponent.class, modules = PriceCheckModule.class)
public interface PriceCheckComponent {
    void inject(PriceCheckActivity activity);
}
