package com.syrelio.driver.module.account.modify.dagger;

import com.syrelio.driver.module.account.modify.PwdModifyContract;

import dagger.Module;
import dagger.Provides;

/**
 * Hands the screen itself to the presenter as its view.
 */
@Module
public class PwdModifyModule {
    private final PwdModifyContract.View view;

    public PwdModifyModule(PwdModifyContract.View view) {
        this.view = view;
    }

    @Provides
    PwdModifyContract.View providePwdModifyContractView() {
        return view;
    }
}
