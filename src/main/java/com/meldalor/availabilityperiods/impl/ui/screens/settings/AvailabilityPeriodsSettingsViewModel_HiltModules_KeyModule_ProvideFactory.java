/*
 * Exposes KeyModule.provide() as a Dagger Factory of the view model's key string, using one shared
 * instance held in a lazily loaded holder class. provide() checks that the returned string is
 * non-null before passing it on.
 */
package com.meldalor.availabilityperiods.impl.ui.screens.settings;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AvailabilityPeriodsSettingsViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static AvailabilityPeriodsSettingsViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(AvailabilityPeriodsSettingsViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final AvailabilityPeriodsSettingsViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new AvailabilityPeriodsSettingsViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
