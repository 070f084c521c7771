package com.syrelio.driver.module.order.price.dagger;

import com.syrelio.driver.module.order.price.PriceCheckContract;

import dagger.Module;
import dagger.Provides;

/**
 * Hands the screen itself to the presenter as its view.
 */
@Module
public class PriceCheckModule {
    private final PriceCheckContract.View view;

    public PriceCheckModule(PriceCheckContract.View view) {
        this.view = view;
    }

    @Provides
    PriceCheckContract.View providePriceCheckContractView() {
        return view;
    }
}
