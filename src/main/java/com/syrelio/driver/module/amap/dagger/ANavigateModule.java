package com.syrelio.driver.module.amap.dagger;

import com.syrelio.driver.module.amap.ANavigateContract;

import dagger.Module;
import dagger.Provides;

/**
 * Hands the map fragment itself to the presenter as its view.
 */
@Module
public class ANavigateModule {
    private final ANavigateContract.View view;

    public ANavigateModule(ANavigateContract.View view) {
        this.view = view;
    }

    @Provides
    ANavigateContract.View provideView() {
        return view;
    }
}
