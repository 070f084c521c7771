package com.syrelio.driver.module.main.home.dagger;

import com.syrelio.driver.module.main.home.HomeContract;

import dagger.Module;
import dagger.Provides;

/**
 * Hands the home tab to the presenter as its view.
 */
@Module
public class HomeModule {
    private final HomeContract.View view;

    public HomeModule(HomeContract.View view) {
        this.view = view;
    }

    @Provides
    HomeContract.View provideHomeContractView() {
        return view;
    }
}
