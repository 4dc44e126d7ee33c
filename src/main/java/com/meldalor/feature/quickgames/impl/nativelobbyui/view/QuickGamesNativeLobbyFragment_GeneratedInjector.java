/*
 * Hilt entry-point contract whose one method fills the injected fields of a
 * QuickGamesNativeLobbyFragment.
 */
package com.meldalor.feature.quickgames.impl.nativelobbyui.view;

public interface QuickGamesNativeLobbyFragment_GeneratedInjector {
  void injectQuickGamesNativeLobbyFragment(QuickGamesNativeLobbyFragment quickGamesNativeLobbyFragment);
}
