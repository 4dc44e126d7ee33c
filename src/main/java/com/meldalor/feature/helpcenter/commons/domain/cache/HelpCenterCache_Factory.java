/*
 * Dagger factory that builds a new HelpCenterCache on every get() call, with no dependencies, and
 * hands out one shared factory object from create().
 */
package com.meldalor.feature.helpcenter.commons.domain.cache;

import dagger.internal.Factory;

public final class HelpCenterCache_Factory implements Factory<HelpCenterCache> {
  @Override
  public HelpCenterCache get() {
    return newInstance();
  }

  public static HelpCenterCache_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static HelpCenterCache newInstance() {
    return new HelpCenterCache();
  }

  /**
   * The holder class delays building the shared factory until create() first reads INSTANCE, and
   * JVM class initialization runs that construction once.
   */
  private static final class InstanceHolder {
    private static final HelpCenterCache_Factory INSTANCE = new HelpCenterCache_Factory();
  }
}
