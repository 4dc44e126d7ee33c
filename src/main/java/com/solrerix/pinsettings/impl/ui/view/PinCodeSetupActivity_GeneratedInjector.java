/*
 * Declares the hook through which a component injects a PinCodeSetupActivity.
 */
package com.solrerix.pinsettings.impl.ui.view;

public interface PinCodeSetupActivity_GeneratedInjector {
  void injectPinCodeSetupActivity(PinCodeSetupActivity pinCodeSetupActivity);
}
