package com.syrelio.driver.module.order.detail.dagger;

import com.syrelio.driver.module.order.detail.OrderDetailContract;

import dagger.Module;
import dagger.Provides;

/**
 * Hands the order detail fragment itself to the presenter as its view.
 */
@Module
public class OrderDetailModule {
    private final OrderDetailContract.View view;

    public OrderDetailModule(OrderDetailContract.View view) {
        this.view = view;
    }

    @Provides
    OrderDetailContract.View provideOrderDetailContractView() {
        return view;
    }
}
