/*
 * Contract a component implements to fill a WorldCupPlayOffDetailsFragment's injectable fields.
 */
package com.solrerix.worldcup.impl.fon.ui.view;

public interface WorldCupPlayOffDetailsFragment_GeneratedInjector {
  void injectWorldCupPlayOffDetailsFragment(WorldCupPlayOffDetailsFragment fragment);
}
