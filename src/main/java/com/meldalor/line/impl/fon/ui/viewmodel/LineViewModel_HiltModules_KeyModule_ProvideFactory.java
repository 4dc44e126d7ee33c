/*
 * Supplies LineViewModel's key string through one shared factory instance, which the holder class
 * creates lazily.
 */
package com.meldalor.line.impl.fon.ui.viewmodel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class LineViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static LineViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // Throws NullPointerException if KeyModule.provide returns null, so a null key never enters
    // the set.
    return Preconditions.checkNotNullFromProvides(LineViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final LineViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new LineViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
