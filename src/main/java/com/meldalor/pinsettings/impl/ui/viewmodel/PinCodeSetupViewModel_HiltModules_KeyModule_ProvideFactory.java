/*
 * Exposes KeyModule.provide as a Factory of String. create hands out one lazily created shared
 * instance, and provide rejects a null key through checkNotNullFromProvides, which throws instead
 * of returning null.
 */
package com.meldalor.pinsettings.impl.ui.viewmodel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PinCodeSetupViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static PinCodeSetupViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(PinCodeSetupViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final PinCodeSetupViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new PinCodeSetupViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
