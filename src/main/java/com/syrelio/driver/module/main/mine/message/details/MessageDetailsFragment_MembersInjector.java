/*
 * Fills a MessageDetailsFragment's presenter field from a provider; sharing the fragment's package
 * lets it write that package-private field directly.
 */
package com.syrelio.driver.module.main.mine.message.details;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MessageDetailsFragment_MembersInjector
        implements MembersInjector<MessageDetailsFragment> {
    private final Provider<MessageDetailsPresenter> presenterProvider;

    public MessageDetailsFragment_MembersInjector(Provider<MessageDetailsPresenter> presenterProvider) {
        assert presenterProvider != null;
        this.presenterProvider = presenterProvider;
    }

    public static MembersInjector<MessageDetailsFragment> create(
            Provider<MessageDetailsPresenter> presenterProvider) {
        return new MessageDetailsFragment_MembersInjector(presenterProvider);
    }

    @Override
    public void injectMembers(MessageDetailsFragment instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        instance.presenter = presenterProvider.get();
    }

    public static void injectPresenter(
            MessageDetailsFragment instance, Provider<MessageDetailsPresenter> presenterProvider) {
        // Same assignment as injectMembers, but with a caller-given provider and no null check on
        // the instance.
        instance.presenter = presenterProvider.get();
    }
}
