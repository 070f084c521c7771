/*
 * Wraps a HomeModule as a provider of the home view; create just calls the constructor.
 */
package com.syrelio.driver.module.main.home.dagger;

import com.syrelio.driver.module.main.home.HomeContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Returns the module's view on every get(); a null view throws NullPointerException here.
 */
public final class HomeModule_ProvideHomeContractViewFactory implements Factory<HomeContract.View> {
    private final HomeModule module;

    public HomeModule_ProvideHomeContractViewFactory(HomeModule module) {
        // Enforced only when assertions are on; otherwise a null module surfaces as
        // NullPointerException on the first get().
        assert module != null;
        this.module = module;
    }

    @Override
    public HomeContract.View get() {
        return Preconditions.checkNotNull(
                module.provideHomeContractView(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<HomeContract.View> create(HomeModule module) {
        return new HomeModule_ProvideHomeContractViewFactory(module);
    }
}
