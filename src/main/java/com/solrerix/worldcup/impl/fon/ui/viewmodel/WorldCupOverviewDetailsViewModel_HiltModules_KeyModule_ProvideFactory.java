/*
 * Dagger factory for the overview view-model key string. create() returns a shared instance that
 * the holder idiom builds on first access. get() and provide() delegate to KeyModule.provide(),
 * and checkNotNullFromProvides throws if that method returns null.
 */
package com.solrerix.worldcup.impl.fon.ui.viewmodel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class WorldCupOverviewDetailsViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static WorldCupOverviewDetailsViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(WorldCupOverviewDetailsViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final WorldCupOverviewDetailsViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new WorldCupOverviewDetailsViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
