/*
 * Supplies OrderedWeekDaysFactory objects to Dagger. create() always returns one shared factory
 * held in InstanceHolder, and every get() builds a fresh OrderedWeekDaysFactory through the
 * no-argument constructor, so no instance is reused.
 */
package com.meldalor.availabilityperiods.impl.ui.common;

import dagger.internal.Factory;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class OrderedWeekDaysFactory_Factory implements Factory<OrderedWeekDaysFactory> {
  @Override
  public OrderedWeekDaysFactory get() {
    return newInstance();
  }

  public static OrderedWeekDaysFactory_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static OrderedWeekDaysFactory newInstance() {
    return new OrderedWeekDaysFactory();
  }

  private static final class InstanceHolder {
    private static final OrderedWeekDaysFactory_Factory INSTANCE = new OrderedWeekDaysFactory_Factory();
  }
}
