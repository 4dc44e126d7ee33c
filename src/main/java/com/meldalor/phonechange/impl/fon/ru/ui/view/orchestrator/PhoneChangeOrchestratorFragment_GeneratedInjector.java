/*
 * Declares the hook through which PhoneChangeOrchestratorFragment receives its injected members.
 */
package com.meldalor.phonechange.impl.fon.ru.ui.view.orchestrator;

public interface PhoneChangeOrchestratorFragment_GeneratedInjector {
  void injectPhoneChangeOrchestratorFragment(PhoneChangeOrchestratorFragment fragment);
}
