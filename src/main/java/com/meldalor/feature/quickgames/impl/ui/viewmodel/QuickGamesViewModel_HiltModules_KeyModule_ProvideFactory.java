/*
 * Exposes KeyModule.provide() as a Dagger Factory and rejects a null result through
 * checkNotNullFromProvides.
 */
package com.meldalor.feature.quickgames.impl.ui.viewmodel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class QuickGamesViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static QuickGamesViewModel_HiltModules_KeyModule_ProvideFactory create(
      ) {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(QuickGamesViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * Holds one shared stateless instance, created when create() first loads this holder class.
   */
  private static final class InstanceHolder {
    private static final QuickGamesViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new QuickGamesViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
