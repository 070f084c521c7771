/*
 * Wraps an AssessModule as the source of the assess view; DaggerAssessComponent builds one through
 * create and feeds it to the presenter factory.
 */
package com.syrelio.driver.module.main.mine.assess.dagger;

import com.syrelio.driver.module.main.mine.assess.AssessContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Returns the module's view on every get(); a null view throws NullPointerException here.
 */
public final class AssessModule_ProvideAssessContractViewFactory implements Factory<AssessContract.View> {
    private final AssessModule module;

    public AssessModule_ProvideAssessContractViewFactory(AssessModule module) {
        // This is an assertion-only check; with assertions off, a null module throws
        // NullPointerException on the first get() instead.
        assert module != null;
        this.module = module;
    }

    @Override
    public AssessContract.View get() {
        return Preconditions.checkNotNull(
                module.provideAssessContractView(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<AssessContract.View> create(AssessModule module) {
        return new AssessModule_ProvideAssessContractViewFactory(module);
    }
}
