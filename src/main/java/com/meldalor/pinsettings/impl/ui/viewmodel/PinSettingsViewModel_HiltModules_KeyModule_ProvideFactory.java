/*
 * Supplies the PinSettingsViewModel key string as a Factory. The holder class creates the one
 * shared instance when create is first called, and checkNotNullFromProvides throws if
 * KeyModule.provide returns null.
 */
package com.meldalor.pinsettings.impl.ui.viewmodel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PinSettingsViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static PinSettingsViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(PinSettingsViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final PinSettingsViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new PinSettingsViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
