/*
 * Component-facing hook through which Hilt field-injects a DepositLimitsFragment.
 */
package com.meldalor.responsiblegaming.commons.fon.ui.view;

public interface DepositLimitsFragment_GeneratedInjector {
  void injectDepositLimitsFragment(DepositLimitsFragment fragment);
}
