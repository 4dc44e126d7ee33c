/*
 * Supplies the WebViewModel key string to Dagger through one shared factory instance. get() and
 * the static provide() both return the value of KeyModule.provide() after a non-null check.
 */
package com.meldalor.core.impl.fon.web.ui.viewmodel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class WebViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static WebViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(WebViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * Class initialization runs only once, on the first create(), so every caller shares this one
   * instance.
   */
  private static final class InstanceHolder {
    private static final WebViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new WebViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
