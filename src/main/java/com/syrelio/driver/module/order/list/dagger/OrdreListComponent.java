/*
 * Declares the injector that fills OrderListFragment from AppComponent's bindings plus the view
 * from OrderListModule.
 */
package com.syrelio.driver.module.order.list.dagger;

import com.syrelio.driver.common.dagger.AppComponent;
import com.syrelio.driver.module.order.list.OrderListFragment;

import dagger.Component;

@Component(dependencies = AppComponent.class, modules = OrderListModule.class)
public interface OrdreListComponent {
    void injectFragment(OrderListFragment fragment);
}
