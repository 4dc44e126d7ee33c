/*
 * Supplies MinutesToTimeFormatter objects to Dagger. create() always returns one shared factory
 * held in InstanceHolder, and every get() builds a fresh formatter through the no-argument
 * constructor, so formatters are never reused.
 */
package com.meldalor.availabilityperiods.impl.ui.common;

import dagger.internal.Factory;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class MinutesToTimeFormatter_Factory implements Factory<MinutesToTimeFormatter> {
  @Override
  public MinutesToTimeFormatter get() {
    return newInstance();
  }

  public static MinutesToTimeFormatter_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static MinutesToTimeFormatter newInstance() {
    return new MinutesToTimeFormatter();
  }

  private static final class InstanceHolder {
    private static final MinutesToTimeFormatter_Factory INSTANCE = new MinutesToTimeFormatter_Factory();
  }
}
