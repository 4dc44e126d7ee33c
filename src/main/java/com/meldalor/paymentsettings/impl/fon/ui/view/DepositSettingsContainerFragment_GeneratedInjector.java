/*
 * Declares the hook that fills a DepositSettingsContainerFragment's injected fields.
 */
package com.meldalor.paymentsettings.impl.fon.ui.view;

public interface DepositSettingsContainerFragment_GeneratedInjector {
  void injectDepositSettingsContainerFragment(DepositSettingsContainerFragment fragment);
}
