/*
 * Declares the single method through which a component fills an AvailabilityPeriodsFragment's
 * injectable fields.
 */
package com.meldalor.availabilityperiods.impl.ui.screens.main;

public interface AvailabilityPeriodsFragment_GeneratedInjector {
  void injectAvailabilityPeriodsFragment(AvailabilityPeriodsFragment availabilityPeriodsFragment);
}
