/*
 * Exposes the key string from KeyModule as a Dagger Factory. A single instance, initialized inside
 * InstanceHolder, is returned by every create() call.
 */
package com.meldalor.availabilityperiods.impl.ui.screens.main;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class AvailabilityPeriodsViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static AvailabilityPeriodsViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // checkNotNullFromProvides throws a NullPointerException if the module method returns null.
    // KeyModule.provide() returns a string literal, so the check always passes.
    return Preconditions.checkNotNullFromProvides(AvailabilityPeriodsViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final AvailabilityPeriodsViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new AvailabilityPeriodsViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
