/*
 * Exposes the schedule view model key from KeyModule.provide as a stateless Dagger Factory: get
 * delegates to provide, and create returns one shared instance.
 */
package com.solrerix.worldcup.impl.fon.ui.viewmodel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class WorldCupScheduleDetailsViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static WorldCupScheduleDetailsViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  /**
   * checkNotNullFromProvides throws a NullPointerException if the module method returns null,
   * rather than letting null into the key set.
   */
  public static String provide() {
    return Preconditions.checkNotNullFromProvides(WorldCupScheduleDetailsViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final WorldCupScheduleDetailsViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new WorldCupScheduleDetailsViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
