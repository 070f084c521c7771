/*
 * Declares the injector for OrderDetailFragment; building it needs an AppComponent and an
 * OrderDetailModule that supplies the view.
 */
package com.syrelio.driver.module.order.detail.dagger;

import com.syrelio.driver.common.dagger.AppComponent;
import com.syrelio.driver.module.order.detail.OrderDetailFragment;

import dagger.Component;

@Component(dependencies = AppComponent.class, modules = OrderDetailModule.class)
public interface OrderDetailComponent {
    void inject(OrderDetailFragment fragment);
}
