/*
 * Dagger factory that creates AboutPresenter instances for the about component. Providers are
 * stored at construction and queried only inside get(), so each presenter receives whatever view
 * and ConfigRepository the providers return at that moment.
 */
package com.syrelio.driver.module.main.mine.setting.about;

import com.syrelio.driver.data.config.ConfigRepository;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

/**
 * Each get() builds a new AboutPresenter from fresh provider values, then runs member injection on it.
 */
public final class AboutPresenter_Factory implements Factory<AboutPresenter> {
    /**
     * Runs on each new presenter after construction. DaggerAboutComponent passes a no-op injector
     * here.
     */
    private final MembersInjector<AboutPresenter> membersInjector;
    private final Provider<AboutContract.View> viewProvider;
    private final Provider<ConfigRepository> configRepositoryProvider;

    public AboutPresenter_Factory(
            MembersInjector<AboutPresenter> membersInjector,
            Provider<AboutContract.View> viewProvider,
            Provider<ConfigRepository> configRepositoryProvider) {
        // These asserts check only when assertions are enabled. With them off, a null provider
        // fails later, inside get().
        assert membersInjector != null;
        this.membersInjector = membersInjector;
        assert viewProvider != null;
        this.viewProvider = viewProvider;
        assert configRepositoryProvider != null;
        this.configRepositoryProvider = configRepositoryProvider;
    }

    @Override
    public AboutPresenter get() {
        // Provider values are fetched in constructor order, view first and repository second, and
        // the presenter is fully built before membersInjector runs on it.
        return MembersInjectors.injectMembers(
                membersInjector, new AboutPresenter(viewProvider.get(), configRepositoryProvider.get()));
    }

    /**
     * Static shortcut for the constructor, which the generated component uses.
     */
    public static Factory<AboutPresenter> create(
            MembersInjector<AboutPresenter> membersInjector,
            Provider<AboutContract.View> viewProvider,
            Provider<ConfigRepository> configRepositoryProvider) {
        return new AboutPresenter_Factory(membersInjector, viewProvider, configRepositoryProvider);
    }
}
