/*
 * Declares the injector for OrderOngoingFragment; DaggerOrderOngoingComponent implements it from
 * AppComponent's bindings and OrderOngoingModule's view.
 */
package com.syrelio.driver.module.order.ongoing.dagger;

import com.syrelio.driver.common.dagger.AppComponent;
import com.syrelio.driver.module.order.ongoing.OrderOngoingFragment;

import dagger.Component;

@Component(dependencies = AppComponent.class, modules = OrderOngoingModule.class)
public interface OrderOngoingComponent {
    void injectFragment(OrderOngoingFragment fragment);
}
