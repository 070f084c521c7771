package com.syrelio.driver.module.order.complain.dagger;

import com.syrelio.driver.module.order.complain.OrderComplainContract;

import dagger.Module;
import dagger.Provides;

/**
 * Hands the screen itself to the presenter as its view.
 */
@Module
public class OrderComplainModule {
    private final OrderComplainContract.View view;

    public OrderComplainModule(OrderComplainContract.View view) {
        this.view = view;
    }

    @Provides
    OrderComplainContract.View provideOrderComplainContractView() {
        return view;
    }
}
