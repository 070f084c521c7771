/*
 * DaggerOrderCancelComponent uses this injector: its inject(activity) goes through injectMembers,
 * which takes a presenter from the provider on each call and writes it straight into the
 * package-private field.
 */
package com.syrelio.driver.module.order.cancel;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Assigns OrderCancelActivity.presenter from the provider. A null activity throws
 * NullPointerException before the provider is asked.
 */
public final class OrderCancelActivity_MembersInjector implements MembersInjector<OrderCancelActivity> {
  private final Provider<OrderCancelPresenter> presenterProvider;

  public OrderCancelActivity_MembersInjector(Provider<OrderCancelPresenter> presenterProvider) {
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<OrderCancelActivity> create(
      Provider<OrderCancelPresenter> presenterProvider) {
    return new OrderCancelActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(OrderCancelActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = presenterProvider.get();
  }

  /**
   * Static variant that sets the field alone; unlike injectMembers it does not check the instance,
   * so a null instance throws NullPointerException on the assignment.
   */
  public static void injectPresenter(
      OrderCancelActivity instance, Provider<OrderCancelPresenter> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }
}
