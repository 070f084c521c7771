/*
 * Declares the injector for OrderPayActivity, combining OrderPayModule's bindings with the
 * dependencies AppComponent exposes.
 */
package com.syrelio.driver.module.order.pay.dagger;

import com.syrelio.driver.common.dagger.AppComponent;
import com.syrelio.driver.module.order.pay.OrderPayActivity;

import dagger.Component;

@Component(dependencies = AppComponent.class, modules = OrderPayModule.class)
public interface OrderPayComponent {
    void inject(OrderPayActivity activity);
}
