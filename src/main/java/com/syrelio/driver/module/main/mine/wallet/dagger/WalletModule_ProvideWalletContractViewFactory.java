/*
 * Wraps WalletModule.provideWalletContractView() as a Provider so DaggerWalletComponent can give
 * the view to the wallet presenter's factory.
 */
package com.syrelio.driver.module.main.mine.wallet.dagger;

import com.syrelio.driver.module.main.mine.wallet.WalletContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Returns the module's view on every get(); a null view throws NullPointerException here.
 */
public final class WalletModule_ProvideWalletContractViewFactory implements Factory<WalletContract.View> {
    private final WalletModule module;

    public WalletModule_ProvideWalletContractViewFactory(WalletModule module) {
        assert module != null;
        this.module = module;
    }

    @Override
    public WalletContract.View get() {
        // The module returns the same view it was constructed with, so if that view was null this
        // check fails on every get(), never only on some.
        return Preconditions.checkNotNull(
                module.provideWalletContractView(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<WalletContract.View> create(WalletModule module) {
        return new WalletModule_ProvideWalletContractViewFactory(module);
    }
}
