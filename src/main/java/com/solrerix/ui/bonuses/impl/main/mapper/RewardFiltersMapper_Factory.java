/*
 * Creates RewardFiltersMapper for Dagger. The mapper has no dependencies, so create() hands out
 * one shared, lazily created factory.
 */
package com.solrerix.ui.bonuses.impl.main.mapper;

import dagger.internal.Factory;

public final class RewardFiltersMapper_Factory implements Factory<RewardFiltersMapper> {
  @Override
  public RewardFiltersMapper get() {
    // A new mapper is built on every get(); only the factory is cached.
    return newInstance();
  }

  public static RewardFiltersMapper_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static RewardFiltersMapper newInstance() {
    return new RewardFiltersMapper();
  }

  private static final class InstanceHolder {
    private static final RewardFiltersMapper_Factory INSTANCE = new RewardFiltersMapper_Factory();
  }
}
