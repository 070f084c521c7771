package com.syrelio.driver.module.main.mine.assess.dagger;

import com.syrelio.driver.module.main.mine.assess.AssessContract;

import dagger.Module;
import dagger.Provides;

/**
 * Hands the screen itself to the presenter as its view.
 */
@Module
public class AssessModule {
    private final AssessContract.View view;

    public AssessModule(AssessContract.View view) {
        this.view = view;
    }

    @Provides
    AssessContract.View provideAssessContractView() {
        return view;
    }
}
