/*
 * Dagger factory that makes a new TimerStateMapper on every get, while create returns the single
 * factory instance from the nested holder.
 */
package com.solrerix.ui.password_recovery.impl.common.ui.mapper;

import dagger.internal.Factory;

public final class TimerStateMapper_Factory implements Factory<TimerStateMapper> {
  @Override
  public TimerStateMapper get() {
    return newInstance();
  }

  public static TimerStateMapper_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  /**
   * No dependencies are needed, so construction is a plain no-argument call.
   */
  public static TimerStateMapper newInstance() {
    return new TimerStateMapper();
  }

  private static final class InstanceHolder {
    private static final TimerStateMapper_Factory INSTANCE = new TimerStateMapper_Factory();
  }
}
