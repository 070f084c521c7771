/*
 * Dagger component for WalletActivity built over AppComponent and WalletModule;
 * DaggerWalletComponent implements it.
 */
package com.syrelio.driver.module.main.mine.wallet.dagger;

import com.syrelio.driver.common.dagger.AppComponent;
import com.syrelio.driver.module.main.mine.wallet.WalletActivity;

import dagger.Component;

@Component(dependencies = AppComponent.class, modules = WalletModule.class)
public interface WalletComponent {
    void inject(WalletActivity walletActivity);
}
