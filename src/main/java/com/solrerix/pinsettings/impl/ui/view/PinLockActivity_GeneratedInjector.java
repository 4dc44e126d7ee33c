/*
 * Declares the hook through which a component injects a PinLockActivity.
 */
package com.solrerix.pinsettings.impl.ui.view;

public interface PinLockActivity_GeneratedInjector {
  void injectPinLockActivity(PinLockActivity pinLockActivity);
}
