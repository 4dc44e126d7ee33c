/*
 * Declares the hook that field injection uses to fill an AboutFragment.
 */
package com.meldalor.about.commons.fon.ui.view;

public interface AboutFragment_GeneratedInjector {
  void injectAboutFragment(AboutFragment aboutFragment);
}
