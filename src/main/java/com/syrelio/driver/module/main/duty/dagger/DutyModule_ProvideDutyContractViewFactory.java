/*
 * Wraps a DutyModule as a provider of the duty view; create is a static shorthand for the
 * constructor.
 */
package com.syrelio.driver.module.main.duty.dagger;

import com.syrelio.driver.module.main.duty.DutyContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Returns the module's view on every get(); a null view throws NullPointerException here.
 */
public final class DutyModule_ProvideDutyContractViewFactory implements Factory<DutyContract.View> {
    private final DutyModule module;

    public DutyModule_ProvideDutyContractViewFactory(DutyModule module) {
        // Checked only when assertions are enabled; with a null module the first get() throws
        // NullPointerException instead.
        assert module != null;
        this.module = module;
    }

    @Override
    public DutyContract.View get() {
        return Preconditions.checkNotNull(
                module.provideDutyContractView(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<DutyContract.View> create(DutyModule module) {
        return new DutyModule_ProvideDutyContractViewFactory(module);
    }
}
