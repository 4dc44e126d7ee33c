/*
 * Declares the hook through which a component injects an AboutFragment.
 */
package com.solrerix.ui.about.impl;

public interface AboutFragment_GeneratedInjector {
  void injectAboutFragment(AboutFragment aboutFragment);
}
