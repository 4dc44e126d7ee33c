/*
 * Exposes KeyModule.provide() as a Dagger Factory of the key string. create() always returns one
 * shared instance from a holder class that is loaded on first use. provide() checks that the key
 * is not null before returning it.
 */
package com.meldalor.visualsettings.impl.fon.ui.viewmodel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class VisualSettingsViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static VisualSettingsViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(VisualSettingsViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final VisualSettingsViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new VisualSettingsViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
