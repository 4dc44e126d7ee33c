/*
 * Declares the method that Hilt's component implements to inject fields into the set-password
 * fragment.
 */
package com.solrerix.ui.password_recovery.impl.setpassword;

public interface PasswordRecoverySetPasswordFragmentV2_GeneratedInjector {
  void injectPasswordRecoverySetPasswordFragmentV2(
      PasswordRecoverySetPasswordFragmentV2 passwordRecoverySetPasswordFragmentV2);
}
