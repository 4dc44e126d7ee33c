/*
 * Declares the single method through which a DepositLimitsOrchestratorFragmentDeprecated gets its
 * dependencies injected.
 */
package com.meldalor.process.android.depositlimits.ui.view.orchestrator;

public interface DepositLimitsOrchestratorFragmentDeprecated_GeneratedInjector {
  void injectDepositLimitsOrchestratorFragmentDeprecated(
      DepositLimitsOrchestratorFragmentDeprecated depositLimitsOrchestratorFragmentDeprecated);
}
