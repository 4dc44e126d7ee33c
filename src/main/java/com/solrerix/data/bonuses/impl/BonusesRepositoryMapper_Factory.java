/*
 * Dagger factory for BonusesRepositoryMapper: every get and newInstance call constructs a separate
 * mapper and takes no dependencies, and create returns a single factory kept in the holder class.
 */
package com.solrerix.data.bonuses.impl;

import dagger.internal.Factory;

public final class BonusesRepositoryMapper_Factory implements Factory<BonusesRepositoryMapper> {
  @Override
  public BonusesRepositoryMapper get() {
    return newInstance();
  }

  public static BonusesRepositoryMapper_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static BonusesRepositoryMapper newInstance() {
    return new BonusesRepositoryMapper();
  }

  private static final class InstanceHolder {
    private static final BonusesRepositoryMapper_Factory INSTANCE = new BonusesRepositoryMapper_Factory();
  }
}
