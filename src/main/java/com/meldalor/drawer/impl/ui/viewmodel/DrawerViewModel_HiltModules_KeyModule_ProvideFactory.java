/*
 * Supplies DrawerViewModel's key string by calling KeyModule.provide and rejecting a null result
 * through Preconditions.checkNotNullFromProvides.
 */
package com.meldalor.drawer.impl.ui.viewmodel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class DrawerViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static DrawerViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(DrawerViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * Creates the single factory when create is first used, since the factory has no state that
   * could differ between callers.
   */
  private static final class InstanceHolder {
    private static final DrawerViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new DrawerViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
