/*
 * Contract a component implements to fill a WorldCupScheduleDetailsFragment's injectable fields.
 */
package com.solrerix.worldcup.impl.fon.ui.view;

public interface WorldCupScheduleDetailsFragment_GeneratedInjector {
  void injectWorldCupScheduleDetailsFragment(WorldCupScheduleDetailsFragment fragment);
}
