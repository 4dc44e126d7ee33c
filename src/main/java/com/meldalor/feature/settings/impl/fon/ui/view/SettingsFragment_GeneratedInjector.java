/*
 * Declares the single method through which a component injects a SettingsFragment.
 */
package com.meldalor.feature.settings.impl.fon.ui.view;

public interface SettingsFragment_GeneratedInjector {
  void injectSettingsFragment(SettingsFragment settingsFragment);
}
