package com.syrelio.driver.module.order.popup.dagger;

import com.syrelio.driver.module.order.popup.OrderPopupContract;

import dagger.Module;
import dagger.Provides;

/**
 * Hands the popup fragment itself to the presenter as its view.
 */
@Module
public class OrderPopupModule {
    private final OrderPopupContract.View view;

    public OrderPopupModule(OrderPopupContract.View view) {
        this.view = view;
    }

    @Provides
    OrderPopupContract.View provideOrderPopupContractView() {
        return view;
    }
}
