/*
 * Builds OrderDetailPresenter for Dagger: it holds providers for the view and both repositories
 * plus a members injector. Each get or createInstance call constructs a fresh presenter from the
 * current provider values and then passes it through the members injector.
 */
package com.syrelio.driver.module.order.detail;

import com.syrelio.driver.data.order.OrderRepository;
import com.syrelio.driver.data.user.UserRepository;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class OrderDetailPresenter_Factory implements Factory<OrderDetailPresenter>
{
    private final MembersInjector<OrderDetailPresenter> membersInjector;
    private final Provider<OrderDetailContract.View> viewProvider;
    private final Provider<OrderRepository> orderRepositoryProvider;
    private final Provider<UserRepository> userRepositoryProvider;

    public OrderDetailPresenter_Factory(
            MembersInjector<OrderDetailPresenter> membersInjector,
            Provider<OrderDetailContract.View> viewProvider,
            Provider<OrderRepository> orderRepositoryProvider,
            Provider<UserRepository> userRepositoryProvider)
    {
        // These asserts only run when the JVM has assertions enabled; otherwise null providers are
        // stored as given.
        assert membersInjector != null;
        this.membersInjector = membersInjector;
        assert viewProvider != null;
        this.viewProvider = viewProvider;
        assert orderRepositoryProvider != null;
        this.orderRepositoryProvider = orderRepositoryProvider;
        assert userRepositoryProvider != null;
        this.userRepositoryProvider = userRepositoryProvider;
    }

    /**
     * Delegates to createInstance, so each call returns a new presenter rather than a cached one.
     */
    @Override
    public OrderDetailPresenter get()
    {
        return createInstance();
    }

    public static Factory<OrderDetailPresenter> create(
            MembersInjector<OrderDetailPresenter> membersInjector,
            Provider<OrderDetailContract.View> viewProvider,
            Provider<OrderRepository> orderRepositoryProvider,
            Provider<UserRepository> userRepositoryProvider)
    {
        return new OrderDetailPresenter_Factory(
                membersInjector, viewProvider, orderRepositoryProvider, userRepositoryProvider);
    }

    /**
     * Constructor injection happens first, then MembersInjectors applies field and method
     * injection to the built presenter.
     */
    public OrderDetailPresenter createInstance()
    {
        return MembersInjectors.injectMembers(
                membersInjector,
                new OrderDetailPresenter(
                        viewProvider.get(),
                        orderRepositoryProvider.get(),
                        userRepositoryProvider.get()));
    }

}
