/*
 * Declares a single method that injects the dependencies of a given
 * PaymentsFavSumsSettingsDialogFragment.
 */
package com.meldalor.payments.impl.fon.ui.view;

public interface PaymentsFavSumsSettingsDialogFragment_GeneratedInjector {
  void injectPaymentsFavSumsSettingsDialogFragment(
      PaymentsFavSumsSettingsDialogFragment paymentsFavSumsSettingsDialogFragment);
}
