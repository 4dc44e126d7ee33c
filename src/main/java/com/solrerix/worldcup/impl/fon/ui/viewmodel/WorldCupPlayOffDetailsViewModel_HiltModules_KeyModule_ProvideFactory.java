/*
 * Supplies the play-off view model key string to Dagger as a single shared Factory: create returns
 * one instance, and get and provide both return KeyModule.provide's result after a null check.
 */
package com.solrerix.worldcup.impl.fon.ui.viewmodel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class WorldCupPlayOffDetailsViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static WorldCupPlayOffDetailsViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(WorldCupPlayOffDetailsViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * The holder class is initialized only on first access, so INSTANCE is built the first time
   * create runs.
   */
  private static final class InstanceHolder {
    private static final WorldCupPlayOffDetailsViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new WorldCupPlayOffDetailsViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
