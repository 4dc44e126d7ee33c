/*
 * Exposes the SuperexpressViewModel key from KeyModule.provide() as a Factory<String>, and get()
 * returns the same checked string.
 */
package com.meldalor.superexpress.impl.fon.ui.viewmodel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SuperexpressViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static SuperexpressViewModel_HiltModules_KeyModule_ProvideFactory create() {
    // The factory has no fields, so one lazily created instance serves every caller.
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // Throws if the module method returns null rather than passing a null key on.
    return Preconditions.checkNotNullFromProvides(SuperexpressViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final SuperexpressViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new SuperexpressViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
