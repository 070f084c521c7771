/*
 * Wraps a MineModule so the mine view can be handed out as a provider; DaggerMineComponent creates
 * one through create.
 */
package com.syrelio.driver.module.main.mine.dagger;

import com.syrelio.driver.module.main.mine.MineContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Returns the module's view on every get(); a null view throws NullPointerException here.
 */
public final class MineModule_ProvideMineContractViewFactory implements Factory<MineContract.View> {
    private final MineModule module;

    public MineModule_ProvideMineContractViewFactory(MineModule module) {
        // Checked only with assertions enabled; a null module otherwise shows up as
        // NullPointerException when get() runs.
        assert module != null;
        this.module = module;
    }

    @Override
    public MineContract.View get() {
        return Preconditions.checkNotNull(
                module.provideMineContractView(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<MineContract.View> create(MineModule module) {
        return new MineModule_ProvideMineContractViewFactory(module);
    }
}
