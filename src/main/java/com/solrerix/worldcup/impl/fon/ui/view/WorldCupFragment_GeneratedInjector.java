/*
 * Declares the single method through which a component injects the dependencies of a
 * WorldCupFragment.
 */
package com.solrerix.worldcup.impl.fon.ui.view;

public interface WorldCupFragment_GeneratedInjector {
  void injectWorldCupFragment(WorldCupFragment worldCupFragment);
}
