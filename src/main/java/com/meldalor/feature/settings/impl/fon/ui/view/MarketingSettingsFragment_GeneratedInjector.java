/*
 * Declares the single method through which a component injects a MarketingSettingsFragment.
 */
package com.meldalor.feature.settings.impl.fon.ui.view;

public interface MarketingSettingsFragment_GeneratedInjector {
  void injectMarketingSettingsFragment(MarketingSettingsFragment marketingSettingsFragment);
}
