/*
 * Declares the hook a component implements to inject PasswordChangeOrchestratorFragment.
 */
package com.meldalor.passwordchange.impl.fon.ui.view.orchestrator;

public interface PasswordChangeOrchestratorFragment_GeneratedInjector {
  void injectPasswordChangeOrchestratorFragment(
      PasswordChangeOrchestratorFragment passwordChangeOrchestratorFragment);
}
