package com.syrelio.driver.module.main.mine.setting.about.dagger;

import com.syrelio.driver.module.main.mine.setting.about.AboutContract;

import dagger.Module;
import dagger.Provides;

/**
 * Hands the screen itself to the presenter as its view.
 */
@Module
public class AboutModule {
    private final AboutContract.View view;

    public AboutModule(AboutContract.View view) {
        this.view = view;
    }

    @Provides
    AboutContract.View provideAboutContractView() {
        return view;
    }
}
