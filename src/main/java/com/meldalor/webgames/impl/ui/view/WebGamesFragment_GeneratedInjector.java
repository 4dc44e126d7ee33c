/*
 * Entry point declaring the one method that fills a WebGamesFragment's injected fields.
 */
package com.meldalor.webgames.impl.ui.view;

public interface WebGamesFragment_GeneratedInjector {
  void injectWebGamesFragment(WebGamesFragment webGamesFragment);
}
