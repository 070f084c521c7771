package com.syrelio.driver.module.order.price.dagger;

import com.syrelio.driver.module.order.price.PriceDetailContract;

import dagger.Module;
import dagger.Provides;

/**
 * Hands the screen itself to the presenter as its view.
 */
@Module
public class PriceDetailModule {
    private final PriceDetailContract.View view;

    public PriceDetailModule(PriceDetailContract.View view) {
        this.view = view;
    }

    @Provides
    PriceDetailContract.View providePriceDetailContractView() {
        return view;
    }
}
