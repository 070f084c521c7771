package com.syrelio.driver.module.order.list.dagger;

import com.syrelio.driver.module.order.list.OrderListContract;

import dagger.Module;
import dagger.Provides;

/**
 * Hands the order list fragment itself to the presenter as its view.
 */
@Module
public class OrderListModule {
    private final OrderListContract.View view;

    public OrderListModule(OrderListContract.View view) {
        this.view = view;
    }

    @Provides
    OrderListContract.View provideOrderListContractView() {
        return view;
    }
}
