package com.syrelio.driver.module.amap.dagger;

import com.syrelio.driver.module.amap.AMapContract;

import dagger.Module;
import dagger.Provides;

/**
 * Hands the map fragment itself to the presenter as its view.
 */
@Module
public class AMapModule {
    private final AMapContract.View view;

    public AMapModule(AMapContract.View view) {
        this.view = view;
    }

    @Provides
    AMapContract.View provideView() {
        return view;
    }
}
