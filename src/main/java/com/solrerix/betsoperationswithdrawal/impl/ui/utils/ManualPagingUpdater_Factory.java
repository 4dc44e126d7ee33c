/*
 * Dagger factory for ManualPagingUpdater: each get builds a new instance with no dependencies,
 * while create hands out one shared factory.
 */
package com.solrerix.betsoperationswithdrawal.impl.ui.utils;

import dagger.internal.Factory;

public final class ManualPagingUpdater_Factory implements Factory<ManualPagingUpdater> {
  @Override
  public ManualPagingUpdater get() {
    return newInstance();
  }

  public static ManualPagingUpdater_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static ManualPagingUpdater newInstance() {
    return new ManualPagingUpdater();
  }

  /**
   * Holder class defers building the shared factory until create first runs.
   */
  private static final class InstanceHolder {
    private static final ManualPagingUpdater_Factory INSTANCE = new ManualPagingUpdater_Factory();
  }
}
