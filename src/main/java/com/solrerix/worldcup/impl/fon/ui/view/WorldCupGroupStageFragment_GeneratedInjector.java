/*
 * Declares the single method through which a component injects the dependencies of a
 * WorldCupGroupStageFragment.
 */
package com.solrerix.worldcup.impl.fon.ui.view;

public interface WorldCupGroupStageFragment_GeneratedInjector {
  void injectWorldCupGroupStageFragment(WorldCupGroupStageFragment worldCupGroupStageFragment);
}
