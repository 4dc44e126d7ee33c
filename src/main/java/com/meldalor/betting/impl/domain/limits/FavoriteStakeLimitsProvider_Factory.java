/*
 * Supplies FavoriteStakeLimitsProvider objects without dependencies. create() hands back one
 * shared factory, while each get() constructs a fresh provider via newInstance.
 */
package com.meldalor.betting.impl.domain.limits;

import dagger.internal.Factory;

public final class FavoriteStakeLimitsProvider_Factory implements Factory<FavoriteStakeLimitsProvider> {
  @Override
  public FavoriteStakeLimitsProvider get() {
    return newInstance();
  }

  public static FavoriteStakeLimitsProvider_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static FavoriteStakeLimitsProvider newInstance() {
    return new FavoriteStakeLimitsProvider();
  }

  /**
   * JVM class initialisation creates this singleton lazily and thread-safely without explicit
   * locking.
   */
  private static final class InstanceHolder {
    private static final FavoriteStakeLimitsProvider_Factory INSTANCE = new FavoriteStakeLimitsProvider_Factory();
  }
}
