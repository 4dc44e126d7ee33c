/*
 * Declares the single method through which a PromosWebFragment receives its injected members.
 */
package com.meldalor.loyalty.impl.fon.ui.view;

public interface PromosWebFragment_GeneratedInjector {
  void injectPromosWebFragment(PromosWebFragment promosWebFragment);
}
