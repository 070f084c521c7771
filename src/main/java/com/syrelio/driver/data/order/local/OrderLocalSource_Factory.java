/*
 * Dagger factory held as a single enum constant, yet each get() still constructs a new
 * OrderLocalSource with an empty map.
 */
package com.syrelio.driver.data.order.local;

import dagger.internal.Factory;

public enum OrderLocalSource_Factory implements Factory<OrderLocalSource> {
  INSTANCE;

  @Override
  public OrderLocalSource get() {
    return new OrderLocalSource();
  }

  public static Factory<OrderLocalSource> create() {
    return INSTANCE;
  }
}
