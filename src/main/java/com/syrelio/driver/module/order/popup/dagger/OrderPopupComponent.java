/*
 * Declares the injector for OrderPopupFragment, combining OrderPopupModule's bindings with the
 * dependencies AppComponent exposes; inject fills the given fragment.
 */
package com.syrelio.driver.module.order.popup.dagger;

import com.syrelio.driver.common.dagger.AppComponent;
import com.syrelio.driver.module.order.popup.OrderPopupFragment;

import dagger.Component;

@Component(dependencies = AppComponent.class, modules = OrderPopupModule.class)
public interface OrderPopupComponent {
    void inject(OrderPopupFragment fragment);
}
