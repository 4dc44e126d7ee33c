/*
 * Declares the single method through which a component injects a SelectLocaleFragment.
 */
package com.meldalor.feature.settings.impl.fon.ui.view;

public interface SelectLocaleFragment_GeneratedInjector {
  void injectSelectLocaleFragment(SelectLocaleFragment selectLocaleFragment);
}
