package com.syrelio.driver.module.main.mine.help.dagger;

import com.syrelio.driver.module.main.mine.help.HelpCenterContract;

import dagger.Module;
import dagger.Provides;

/**
 * Hands the screen itself to the presenter as its view.
 */
@Module
public class HelpCenterModule {
    private final HelpCenterContract.View view;

    public HelpCenterModule(HelpCenterContract.View view) {
        this.view = view;
    }

    @Provides
    HelpCenterContract.View provideHelpCenterContractView() {
        return view;
    }
}
