/*
 * Declares the method through which a Hilt component injects a TopFragment.
 */
package com.meldalor.top.impl.fon.ui.view;

public interface TopFragment_GeneratedInjector {
  void injectTopFragment(TopFragment topFragment);
}
