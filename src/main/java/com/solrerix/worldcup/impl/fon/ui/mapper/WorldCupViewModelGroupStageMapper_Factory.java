/*
 * Supplies WorldCupViewModelGroupStageMapper objects to Dagger, which need no dependencies;
 * create() returns one shared factory, while get() still builds a new mapper on each call.
 */
package com.solrerix.worldcup.impl.fon.ui.mapper;

import dagger.internal.Factory;

public final class WorldCupViewModelGroupStageMapper_Factory implements Factory<WorldCupViewModelGroupStageMapper> {
  @Override
  public WorldCupViewModelGroupStageMapper get() {
    return newInstance();
  }

  public static WorldCupViewModelGroupStageMapper_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static WorldCupViewModelGroupStageMapper newInstance() {
    return new WorldCupViewModelGroupStageMapper();
  }

  /**
   * Holder idiom: INSTANCE is created once, when create() first touches this class, and JVM class
   * initialization makes that one-time setup thread-safe.
   */
  private static final class InstanceHolder {
    private static final WorldCupViewModelGroupStageMapper_Factory INSTANCE = new WorldCupViewModelGroupStageMapper_Factory();
  }
}
