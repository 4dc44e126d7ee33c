/*
 * Declares the one method through which Hilt injects an AvailabilityPeriodsSettingsFragment's
 * fields.
 */
package com.meldalor.availabilityperiods.impl.ui.screens.settings;

public interface AvailabilityPeriodsSettingsFragment_GeneratedInjector {
  void injectAvailabilityPeriodsSettingsFragment(
      AvailabilityPeriodsSettingsFragment availabilityPeriodsSettingsFragment);
}
