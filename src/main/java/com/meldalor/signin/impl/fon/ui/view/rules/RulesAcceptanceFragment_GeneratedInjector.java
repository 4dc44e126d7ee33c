/*
 * Declares the method the injection component uses to fill a RulesAcceptanceFragment.
 */
package com.meldalor.signin.impl.fon.ui.view.rules;

public interface RulesAcceptanceFragment_GeneratedInjector {
  void injectRulesAcceptanceFragment(RulesAcceptanceFragment rulesAcceptanceFragment);
}
