/*
 * Supplies AvailablePeriodsMapper instances, which take no dependencies, through a single shared
 * factory object.
 */
package com.meldalor.core.client.impl.fon.domain.mapper;

import dagger.internal.Factory;

public final class AvailablePeriodsMapper_Factory implements Factory<AvailablePeriodsMapper> {
  @Override
  public AvailablePeriodsMapper get() {
    return newInstance();
  }

  public static AvailablePeriodsMapper_Factory create() {
    // The holder class is only initialised when it is first used, so the shared factory is created
    // lazily and once.
    return InstanceHolder.INSTANCE;
  }

  public static AvailablePeriodsMapper newInstance() {
    return new AvailablePeriodsMapper();
  }

  private static final class InstanceHolder {
    private static final AvailablePeriodsMapper_Factory INSTANCE = new AvailablePeriodsMapper_Factory();
  }
}
