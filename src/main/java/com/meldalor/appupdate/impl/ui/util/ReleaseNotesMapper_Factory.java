/*
 * Supplies ReleaseNotesMapper objects for Dagger; since it has no dependencies, the factory itself
 * is a single shared instance.
 */
package com.meldalor.appupdate.impl.ui.util;

import dagger.internal.Factory;

public final class ReleaseNotesMapper_Factory implements Factory<ReleaseNotesMapper> {
  @Override
  public ReleaseNotesMapper get() {
    return newInstance();
  }

  public static ReleaseNotesMapper_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static ReleaseNotesMapper newInstance() {
    return new ReleaseNotesMapper();
  }

  /**
   * The JVM initializes this holder on first access to INSTANCE, giving lazy, one-time creation.
   */
  private static final class InstanceHolder {
    private static final ReleaseNotesMapper_Factory INSTANCE = new ReleaseNotesMapper_Factory();
  }
}
