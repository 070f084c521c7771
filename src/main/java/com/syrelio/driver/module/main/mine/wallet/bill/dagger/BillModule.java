package com.syrelio.driver.module.main.mine.wallet.bill.dagger;

import com.syrelio.driver.module.main.mine.wallet.bill.BillContract;

import dagger.Module;
import dagger.Provides;

/**
 * Hands the screen itself to the presenter as its view.
 */
@Module
public class BillModule {
    private final BillContract.View view;

    public BillModule(BillContract.View view) {
        this.view = view;
    }

    @Provides
    BillContract.View provideBillContractView() {
        return view;
    }
}
