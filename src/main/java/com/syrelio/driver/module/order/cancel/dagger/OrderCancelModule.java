package com.syrelio.driver.module.order.cancel.dagger;

import com.syrelio.driver.module.order.cancel.OrderCancelContract;

import dagger.Module;
import dagger.Provides;

/**
 * Hands the screen itself to the presenter as its view.
 */
@Module
public class OrderCancelModule {
    private final OrderCancelContract.View view;

    public OrderCancelModule(OrderCancelContract.View view) {
        this.view = view;
    }

    @Provides
    OrderCancelContract.View provideOrderCancelContractView() {
        return view;
    }
}
