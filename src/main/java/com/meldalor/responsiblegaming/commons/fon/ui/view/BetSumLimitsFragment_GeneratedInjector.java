/*
 * Component-facing hook through which Hilt field-injects a BetSumLimitsFragment.
 */
package com.meldalor.responsiblegaming.commons.fon.ui.view;

public interface BetSumLimitsFragment_GeneratedInjector {
  void injectBetSumLimitsFragment(BetSumLimitsFragment fragment);
}
