/*
 * Wraps PinLockViewModel_HiltModules.KeyModule.provide as a String factory. create returns a
 * single instance, built on first use by the holder class, and a null key from provide makes
 * checkNotNullFromProvides throw.
 */
package com.meldalor.pinsettings.impl.ui.viewmodel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PinLockViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static PinLockViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(PinLockViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final PinLockViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new PinLockViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
