/*
 * Declares a single method that injects the dependencies of a given PaymentFragment.
 */
package com.meldalor.payments.impl.fon.ui.view;

public interface PaymentFragment_GeneratedInjector {
  void injectPaymentFragment(PaymentFragment paymentFragment);
}
