/*
 * Supplies the view model key string from KeyModule, null-checked by checkNotNullFromProvides,
 * through one shared factory instance.
 */
package com.meldalor.responsiblegaming.impl.bycykzru.ui.viewmodel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ResponsibleGamingViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static ResponsibleGamingViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(ResponsibleGamingViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * The holder class is initialised on the first use of create, which gives a lazily built single
   * instance without explicit locking.
   */
  private static final class InstanceHolder {
    private static final ResponsibleGamingViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new ResponsibleGamingViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
