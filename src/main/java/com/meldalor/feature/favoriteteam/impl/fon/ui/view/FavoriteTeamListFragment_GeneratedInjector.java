/*
 * Declares the hook through which a FavoriteTeamListFragment receives its injected dependencies.
 */
package com.meldalor.feature.favoriteteam.impl.fon.ui.view;

public interface FavoriteTeamListFragment_GeneratedInjector {
  void injectFavoriteTeamListFragment(
      FavoriteTeamListFragment favoriteTeamListFragment);
}
