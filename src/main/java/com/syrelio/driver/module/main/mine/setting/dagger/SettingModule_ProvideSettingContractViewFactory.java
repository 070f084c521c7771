/*
 * Dagger provider wrapping SettingModule.provideSettingContractView for DaggerSettingComponent. It
 * caches nothing; every get() calls the module again.
 */
package com.syrelio.driver.module.main.mine.setting.dagger;

import com.syrelio.driver.module.main.mine.setting.SettingContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Returns the module's view on every get(); a null view throws NullPointerException here.
 */
public final class SettingModule_ProvideSettingContractViewFactory implements Factory<SettingContract.View> {
    private final SettingModule module;

    public SettingModule_ProvideSettingContractViewFactory(SettingModule module) {
        assert module != null;
        this.module = module;
    }

    @Override
    public SettingContract.View get() {
        // checkNotNull turns a null from the module into a NullPointerException with this message,
        // so null never reaches the presenter.
        return Preconditions.checkNotNull(
                module.provideSettingContractView(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<SettingContract.View> create(SettingModule module) {
        return new SettingModule_ProvideSettingContractViewFactory(module);
    }
}
