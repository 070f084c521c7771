/*
 * Hands a SocketService its UserRepository, taken from a Provider given at construction; create is
 * a static factory for the same.
 */
package com.syrelio.driver.socket;

import com.syrelio.driver.data.user.UserRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SocketService_MembersInjector
        implements MembersInjector<SocketService> {
    private final Provider<UserRepository> userRepositoryProvider;

    public SocketService_MembersInjector(Provider<UserRepository> userRepositoryProvider) {
        assert userRepositoryProvider != null;
        this.userRepositoryProvider = userRepositoryProvider;
    }

    public static MembersInjector<SocketService> create(Provider<UserRepository> userRepositoryProvider) {
        return new SocketService_MembersInjector(userRepositoryProvider);
    }

    /**
     * A null service throws NullPointerException; otherwise each call asks the provider again and
     * assigns the public userRepository field.
     */
    @Override
    public void injectMembers(SocketService instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        } else {
            instance.userRepository = userRepositoryProvider.get();
        }
    }
}
