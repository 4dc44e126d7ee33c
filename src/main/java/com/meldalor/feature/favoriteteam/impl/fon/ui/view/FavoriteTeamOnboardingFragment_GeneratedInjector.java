/*
 * Declares the hook through which a FavoriteTeamOnboardingFragment receives its injected
 * dependencies.
 */
package com.meldalor.feature.favoriteteam.impl.fon.ui.view;

public interface FavoriteTeamOnboardingFragment_GeneratedInjector {
  void injectFavoriteTeamOnboardingFragment(
      FavoriteTeamOnboardingFragment favoriteTeamOnboardingFragment);
}
