/*
 * Declares the single method through which a component injects the dependencies of a
 * WorldCupEventDetailsFragment.
 */
package com.solrerix.worldcup.impl.fon.ui.view;

public interface WorldCupEventDetailsFragment_GeneratedInjector {
  void injectWorldCupEventDetailsFragment(WorldCupEventDetailsFragment worldCupEventDetailsFragment);
}
