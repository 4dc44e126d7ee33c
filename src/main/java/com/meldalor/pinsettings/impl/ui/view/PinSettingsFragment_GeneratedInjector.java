/*
 * Declares the single call that injects fields into a PinSettingsFragment.
 */
package com.meldalor.pinsettings.impl.ui.view;

public interface PinSettingsFragment_GeneratedInjector {
  void injectPinSettingsFragment(PinSettingsFragment pinSettingsFragment);
}
