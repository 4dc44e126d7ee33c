/*
 * Declares one method that injects dependencies into a ClubsFragment.
 */
package com.meldalor.feature.club.impl.ui.view;

public interface ClubsFragment_GeneratedInjector {
  void injectClubsFragment(ClubsFragment clubsFragment);
}
