/*
 * Declares the hook through which a component fills the orchestrator fragment's injected
 * dependencies.
 */
package com.meldalor.passwordrecovery.impl.fon.ui.view.orchestrator;

public interface PasswordRecoveryOrchestratorFragment_GeneratedInjector {
  void injectPasswordRecoveryOrchestratorFragment(
      PasswordRecoveryOrchestratorFragment passwordRecoveryOrchestratorFragment);
}
