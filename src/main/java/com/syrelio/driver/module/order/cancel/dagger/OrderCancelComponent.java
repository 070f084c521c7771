/*
 * Dagger component for OrderCancelActivity over AppComponent and OrderCancelModule;
 * DaggerOrderCancelComponent implements it.
 */
package com.syrelio.driver.module.order.cancel.dagger;

import com.syrelio.driver.common.dagger.AppComponent;
import com.syrelio.driver.module.order.cancel.OrderCancelActivity;

import dagger.Component;

@Component(dependencies = AppComponent.class, modules = OrderCancelModule.class)
public interface OrderCancelComponent {
    void inject(OrderCancelActivity activity);
}
