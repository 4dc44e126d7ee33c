/*
 * Dagger factory for the key string returned by KeyModule.provide(). create() returns one shared
 * instance, built lazily through the holder-class idiom. get() and provide() both delegate to the
 * module, and checkNotNullFromProvides throws if that method returns null.
 */
package com.solrerix.worldcup.impl.fon.ui.viewmodel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class WorldCupEventDetailsViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static WorldCupEventDetailsViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(WorldCupEventDetailsViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final WorldCupEventDetailsViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new WorldCupEventDetailsViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
