/*
 * Declares the injector for PriceInputActivity, drawing on PriceInputModule and on the
 * dependencies AppComponent exposes; inject fills the activity passed in.
 */
package com.syrelio.driver.module.order.price.dagger;

import com.syrelio.driver.common.dagger.AppComponent;
import com.syrelio.driver.module.order.price.PriceInputActivity;

import dagger.Component;

@Component(dependencies = AppComponent.class, modules = PriceInputModule.class)
public interface PriceInputComponent {
    void inject(PriceInputActivity activity);
}
