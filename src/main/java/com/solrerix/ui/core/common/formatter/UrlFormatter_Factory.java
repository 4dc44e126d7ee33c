/*
 * Dagger factory for UrlFormatter, which needs no dependencies, so one shared factory object
 * serves every create call.
 */
package com.solrerix.ui.core.common.formatter;

import dagger.internal.Factory;

public final class UrlFormatter_Factory implements Factory<UrlFormatter> {
  @Override
  public UrlFormatter get() {
    return newInstance();
  }

  public static UrlFormatter_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static UrlFormatter newInstance() {
    return new UrlFormatter();
  }

  /**
   * The holder defers building the shared factory until create first runs, and class
   * initialisation makes that single creation thread-safe.
   */
  private static final class InstanceHolder {
    private static final UrlFormatter_Factory INSTANCE = new UrlFormatter_Factory();
  }
}
