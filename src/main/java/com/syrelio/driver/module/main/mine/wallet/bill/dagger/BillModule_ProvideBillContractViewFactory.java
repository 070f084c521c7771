/*
 * Adapts BillModule's @Provides method to a Provider so DaggerBillComponent can hand the view to
 * BillPresenter_Factory.
 */
package com.syrelio.driver.module.main.mine.wallet.bill.dagger;

import com.syrelio.driver.module.main.mine.wallet.bill.BillContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Returns the module's view on every get(); a null view throws NullPointerException here.
 */
public final class BillModule_ProvideBillContractViewFactory implements Factory<BillContract.View> {
    private final BillModule module;

    public BillModule_ProvideBillContractViewFactory(BillModule module) {
        assert module != null;
        this.module = module;
    }

    @Override
    public BillContract.View get() {
        // The provides method is not marked @Nullable, so a null view put into BillModule fails at
        // the first presenter request rather than inside BillPresenter.
        return Preconditions.checkNotNull(
                module.provideBillContractView(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<BillContract.View> create(BillModule module) {
        return new BillModule_ProvideBillContractViewFactory(module);
    }
}
