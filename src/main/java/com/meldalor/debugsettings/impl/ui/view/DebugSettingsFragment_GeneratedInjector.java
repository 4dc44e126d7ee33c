/*
 * Declares the method that injects dependencies into a DebugSettingsFragment.
 */
package com.meldalor.debugsettings.impl.ui.view;

public interface DebugSettingsFragment_GeneratedInjector {
  void injectDebugSettingsFragment(
      DebugSettingsFragment debugSettingsFragment);
}
