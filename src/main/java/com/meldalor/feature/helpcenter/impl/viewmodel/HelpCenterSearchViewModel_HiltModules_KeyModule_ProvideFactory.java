/*
 * Exposes KeyModule's key string as a Factory, and every create call returns one shared instance
 * because the factory holds no state.
 */
package com.meldalor.feature.helpcenter.impl.viewmodel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class HelpCenterSearchViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static HelpCenterSearchViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // Throws NullPointerException if provide returns null; the constant literal it returns is
    // never null.
    return Preconditions.checkNotNullFromProvides(HelpCenterSearchViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final HelpCenterSearchViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new HelpCenterSearchViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
