/*
 * Declares the single method through which a PromosFragment receives its injected members.
 */
package com.meldalor.loyalty.impl.fon.ui.view;

public interface PromosFragment_GeneratedInjector {
  void injectPromosFragment(PromosFragment promosFragment);
}
