/*
 * Supplies BonusBetsCache instances to Dagger through one lazily created shared factory, and each
 * get call still builds a new cache because newInstance calls the constructor every time.
 */
package com.meldalor.bonuses.impl.local;

import dagger.internal.Factory;

public final class BonusBetsCache_Factory implements Factory<BonusBetsCache> {
  @Override
  public BonusBetsCache get() {
    return newInstance();
  }

  public static BonusBetsCache_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static BonusBetsCache newInstance() {
    return new BonusBetsCache();
  }

  private static final class InstanceHolder {
    private static final BonusBetsCache_Factory INSTANCE = new BonusBetsCache_Factory();
  }
}
