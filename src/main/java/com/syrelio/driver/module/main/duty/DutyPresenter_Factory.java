/*
 * Builds DutyPresenter instances for Dagger. On every call, get() asks each Provider for a value,
 * passes the values to the DutyPresenter constructor in its parameter order, and hands the new
 * object to membersInjector before returning it. create is a static shortcut with the same
 * arguments as the constructor.
 */
package com.syrelio.driver.module.main.duty;

import com.syrelio.driver.data.duty.DutyRepository;
import com.syrelio.driver.data.order.OrderRepository;
import com.syrelio.driver.data.user.UserRepository;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class DutyPresenter_Factory implements Factory<DutyPresenter> {
  private final MembersInjector<DutyPresenter> membersInjector;
  private final Provider<DutyContract.View> viewProvider;
  private final Provider<DutyRepository> dutyRepositoryProvider;
  private final Provider<OrderRepository> orderRepositoryProvider;
  private final Provider<UserRepository> userRepositoryProvider;

  public DutyPresenter_Factory(
      MembersInjector<DutyPresenter> membersInjector,
      Provider<DutyContract.View> viewProvider,
      Provider<DutyRepository> dutyRepositoryProvider,
      Provider<OrderRepository> orderRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider) {
    // These checks run only when Java assertions are enabled; otherwise a null provider fails
    // later, when get() calls it.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert viewProvider != null;
    this.viewProvider = viewProvider;
    assert dutyRepositoryProvider != null;
    this.dutyRepositoryProvider = dutyRepositoryProvider;
    assert orderRepositoryProvider != null;
    this.orderRepositoryProvider = orderRepositoryProvider;
    assert userRepositoryProvider != null;
    this.userRepositoryProvider = userRepositoryProvider;
  }

  @Override
  public DutyPresenter get() {
    // Every call builds a new DutyPresenter; whether its dependencies are shared depends on the
    // providers. The constructor runs first, so member injection works on a fully built object.
    return MembersInjectors.injectMembers(
        membersInjector,
        new DutyPresenter(
            viewProvider.get(),
            dutyRepositoryProvider.get(),
            orderRepositoryProvider.get(),
            userRepositoryProvider.get()));
  }

  /**
   * Takes the same arguments, in the same order, as the constructor.
   */
  public static Factory<DutyPresenter> create(
      MembersInjector<DutyPresenter> membersInjector,
      Provider<DutyContract.View> viewProvider,
      Provider<DutyRepository> dutyRepositoryProvider,
      Provider<OrderRepository> orderRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider) {
    return new DutyPresenter_Factory(
        membersInjector,
        viewProvider,
        dutyRepositoryProvider,
        orderRepositoryProvider,
        userRepositoryProvider);
  }
}
