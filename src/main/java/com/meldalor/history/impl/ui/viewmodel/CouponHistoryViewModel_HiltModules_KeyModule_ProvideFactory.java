/*
 * Wraps KeyModule.provide() as a Dagger factory. get() and provide() return the view model's key
 * string, and create() always hands out one shared instance.
 */
package com.meldalor.history.impl.ui.viewmodel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CouponHistoryViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static CouponHistoryViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(CouponHistoryViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * The holder class defers building INSTANCE until create() first runs, and JVM class
   * initialisation guarantees that creation happens once, even across threads.
   */
  private static final class InstanceHolder {
    private static final CouponHistoryViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new CouponHistoryViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
