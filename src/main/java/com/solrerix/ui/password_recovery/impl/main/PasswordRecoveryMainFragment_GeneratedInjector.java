/*
 * Declares the single method a component uses to inject a PasswordRecoveryMainFragment.
 */
package com.solrerix.ui.password_recovery.impl.main;

public interface PasswordRecoveryMainFragment_GeneratedInjector {
  void injectPasswordRecoveryMainFragment(PasswordRecoveryMainFragment passwordRecoveryMainFragment);
}
