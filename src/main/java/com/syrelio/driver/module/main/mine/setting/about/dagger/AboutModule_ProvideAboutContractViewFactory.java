/*
 * Dagger provider wrapping AboutModule.provideAboutContractView for DaggerAboutComponent. It
 * caches nothing; every get() calls the module again.
 */
package com.syrelio.driver.module.main.mine.setting.about.dagger;

import com.syrelio.driver.module.main.mine.setting.about.AboutContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Returns the module's view on every get(); a null view throws NullPointerException here.
 */
public final class AboutModule_ProvideAboutContractViewFactory implements Factory<AboutContract.View> {
    private final AboutModule module;

    public AboutModule_ProvideAboutContractViewFactory(AboutModule module) {
        assert module != null;
        this.module = module;
    }

    @Override
    public AboutContract.View get() {
        // checkNotNull turns a null from the module into a NullPointerException carrying this
        // message, rather than letting null reach the presenter.
        return Preconditions.checkNotNull(
                module.provideAboutContractView(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<AboutContract.View> create(AboutModule module) {
        return new AboutModule_ProvideAboutContractViewFactory(module);
    }
}
