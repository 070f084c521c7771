package com.syrelio.driver.module.main.mine.wallet.dagger;

import com.syrelio.driver.module.main.mine.wallet.WalletContract;

import dagger.Module;
import dagger.Provides;

/**
 * Hands the screen itself to the presenter as its view.
 */
@Module
public class WalletModule {
    private final WalletContract.View view;

    public WalletModule(WalletContract.View view) {
        this.view = view;
    }

    @Provides
    WalletContract.View provideWalletContractView() {
        return view;
    }
}
