/*
 * Declares the method a component uses to inject a PasswordRecoverySendCodeFragmentV2 instance.
 */
package com.solrerix.ui.password_recovery.impl.sendcode;

public interface PasswordRecoverySendCodeFragmentV2_GeneratedInjector {
  void injectPasswordRecoverySendCodeFragmentV2(
      PasswordRecoverySendCodeFragmentV2 passwordRecoverySendCodeFragmentV2);
}
