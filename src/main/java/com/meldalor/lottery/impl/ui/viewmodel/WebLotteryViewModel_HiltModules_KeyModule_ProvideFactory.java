/*
 * Hands Dagger the view model's key string from KeyModule.provide(), failing if that method
 * returns null.
 */
package com.meldalor.lottery.impl.ui.viewmodel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class WebLotteryViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static WebLotteryViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(WebLotteryViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * Holder-class idiom: the single stateless instance is created when create() first touches this
   * class, and every caller shares it afterwards.
   */
  private static final class InstanceHolder {
    private static final WebLotteryViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new WebLotteryViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
