/*
 * Supplies KeyModule's view-model key string through one shared factory object, which create()
 * always returns.
 */
package com.solrerix.worldcup.impl.fon.ui.viewmodel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class WorldCupViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static WorldCupViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // Fails immediately if provide() returns null.
    return Preconditions.checkNotNullFromProvides(WorldCupViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * Nested holder class creates the instance only on first access.
   */
  private static final class InstanceHolder {
    private static final WorldCupViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new WorldCupViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
