/*
 * Declares the one method through which a component fills a QuickGamesFragment's fields.
 */
package com.meldalor.feature.quickgames.impl.ui.view;

public interface QuickGamesFragment_GeneratedInjector {
  void injectQuickGamesFragment(QuickGamesFragment quickGamesFragment);
}
