/*
 * Declares one method that injects the members of a WebFragment.
 */
package com.meldalor.core.impl.fon.web.ui.view;

public interface WebFragment_GeneratedInjector {
  void injectWebFragment(WebFragment webFragment);
}
