/*
 * Adapts a HelpCenterModule into the provider of the help-centre view that
 * HelpCenterPresenter_Factory draws from.
 */
package com.syrelio.driver.module.main.mine.help.dagger;

import com.syrelio.driver.module.main.mine.help.HelpCenterContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Returns the module's view on every get(); a null view throws NullPointerException here.
 */
public final class HelpCenterModule_ProvideHelpCenterContractViewFactory implements Factory<HelpCenterContract.View> {
    private final HelpCenterModule module;

    public HelpCenterModule_ProvideHelpCenterContractViewFactory(HelpCenterModule module) {
        // This assert runs only when assertions are enabled; DaggerHelpCenterComponent passes
        // builder.helpCenterModule, which build() has already required.
        assert module != null;
        this.module = module;
    }

    @Override
    public HelpCenterContract.View get() {
        // The module is asked anew on each call; nothing is cached.
        return Preconditions.checkNotNull(
                module.provideHelpCenterContractView(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<HelpCenterContract.View> create(HelpCenterModule module) {
        return new HelpCenterModule_ProvideHelpCenterContractViewFactory(module);
    }
}
