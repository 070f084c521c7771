/*
 * Declares the injector for PriceDetailActivity, drawing on PriceDetailModule and on the
 * dependencies AppComponent exposes; inject fills the activity passed in.
 */
package com.syrelio.driver.module.order.price.dagger;

import com.syrelio.driver.common.dagger.AppComponent;
import com.syrelio.driver.module.order.price.PriceDetailActivity;

import dagger.Component;

@Component(dependencies = AppComponent.class, modules = PriceDetailModule.class)
public interface PriceDetailComponent {
    void inject(PriceDetailActivity activity);
}
