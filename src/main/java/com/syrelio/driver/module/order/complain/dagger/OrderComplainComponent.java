/*
 * Declares the complaint screen's injector; building it needs an AppComponent for the repositories
 * and an OrderComplainModule for the view.
 */
package com.syrelio.driver.module.order.complain.dagger;

import com.syrelio.driver.common.dagger.AppComponent;
import com.syrelio.driver.module.order.complain.OrderComplainActivity;

import dagger.Component;

@Component(dependencies = AppComponent.class, modules = OrderComplainModule.class)
public interface OrderComplainComponent {
    void inject(OrderComplainActivity activity);
}
