/*
 * Declares a single method that injects the dependencies of a given BankSearchFragment.
 */
package com.meldalor.payments.impl.fon.ui.view.child;

public interface BankSearchFragment_GeneratedInjector {
  void injectBankSearchFragment(BankSearchFragment bankSearchFragment);
}
