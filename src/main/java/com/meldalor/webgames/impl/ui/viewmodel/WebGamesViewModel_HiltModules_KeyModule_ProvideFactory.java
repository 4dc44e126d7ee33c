/*
 * Dagger Factory that supplies the WebGamesViewModel key string by delegating to KeyModule.provide
 * and checking the result is not null. create always hands out the single stateless instance.
 */
package com.meldalor.webgames.impl.ui.viewmodel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class WebGamesViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static WebGamesViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // Throws if KeyModule.provide returns null. A string literal never does, so the check cannot
    // fail as written.
    return Preconditions.checkNotNullFromProvides(WebGamesViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * Holder class that delays building the shared factory until create first runs, and relies on
   * JVM class initialization to create it once.
   */
  private static final class InstanceHolder {
    private static final WebGamesViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new WebGamesViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
