/*
 * Declares the method a component uses to inject an EmailOrchestratorFragment.
 */
package com.meldalor.email.impl.fon.ui.view.orchestrator;

public interface EmailOrchestratorFragment_GeneratedInjector {
  void injectEmailOrchestratorFragment(EmailOrchestratorFragment emailOrchestratorFragment);
}
