/*
 * Supplies FastBetLimitsProvider objects, which need no dependencies. create() returns one shared
 * factory, and each get() builds a new provider through newInstance.
 */
package com.meldalor.betting.impl.domain.limits;

import dagger.internal.Factory;

public final class FastBetLimitsProvider_Factory implements Factory<FastBetLimitsProvider> {
  @Override
  public FastBetLimitsProvider get() {
    return newInstance();
  }

  public static FastBetLimitsProvider_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static FastBetLimitsProvider newInstance() {
    return new FastBetLimitsProvider();
  }

  /**
   * The holder defers building the shared factory until create() first touches it.
   */
  private static final class InstanceHolder {
    private static final FastBetLimitsProvider_Factory INSTANCE = new FastBetLimitsProvider_Factory();
  }
}
