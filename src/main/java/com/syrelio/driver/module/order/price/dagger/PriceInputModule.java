package com.syrelio.driver.module.order.price.dagger;

import com.syrelio.driver.module.order.price.PriceInputContract;

import dagger.Module;
import dagger.Provides;

/**
 * Hands the screen itself to the presenter as its view.
 */
@Module
public class PriceInputModule {
    private final PriceInputContract.View view;

    public PriceInputModule(PriceInputContract.View view) {
        this.view = view;
    }

    @Provides
    PriceInputContract.View providePriceInputContractView() {
        return view;
    }
}
