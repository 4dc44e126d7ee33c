/*
 * Contract a component implements to fill a WorldCupOverviewDetailsFragment's injectable fields.
 */
package com.solrerix.worldcup.impl.fon.ui.view;

public interface WorldCupOverviewDetailsFragment_GeneratedInjector {
  void injectWorldCupOverviewDetailsFragment(WorldCupOverviewDetailsFragment fragment);
}
