/*
 * Supplies the DebugSettingsViewModel key string. create returns one shared factory held in a
 * holder class, and both get and provide forward to KeyModule.provide.
 */
package com.meldalor.debugsettings.impl.ui.viewmodel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class DebugSettingsViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static DebugSettingsViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // checkNotNullFromProvides throws if KeyModule.provide ever returns null, so callers never
    // receive a null key.
    return Preconditions.checkNotNullFromProvides(DebugSettingsViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * The holder class is initialized only when create first reads INSTANCE, and class
   * initialization runs once, so every create call returns the same factory.
   */
  private static final class InstanceHolder {
    private static final DebugSettingsViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new DebugSettingsViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
