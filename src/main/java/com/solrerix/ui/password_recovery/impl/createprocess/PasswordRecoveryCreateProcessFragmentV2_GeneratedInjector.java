/*
 * Contract through which the component fills the injectable fields of one
 * PasswordRecoveryCreateProcessFragmentV2 per call.
 */
package com.solrerix.ui.password_recovery.impl.createprocess;

public interface PasswordRecoveryCreateProcessFragmentV2_GeneratedInjector {
  void injectPasswordRecoveryCreateProcessFragmentV2(
      PasswordRecoveryCreateProcessFragmentV2 passwordRecoveryCreateProcessFragmentV2);
}
