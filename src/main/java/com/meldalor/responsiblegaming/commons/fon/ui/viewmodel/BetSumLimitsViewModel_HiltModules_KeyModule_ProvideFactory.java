/*
 * Supplies the BetSumLimitsViewModel key string to the graph through one shared factory instance.
 */
package com.meldalor.responsiblegaming.commons.fon.ui.viewmodel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class BetSumLimitsViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static BetSumLimitsViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // Throws NullPointerException if KeyModule.provide() returns null.
    return Preconditions.checkNotNullFromProvides(BetSumLimitsViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * The JVM initializes this holder once, on first access, so INSTANCE is created lazily and
   * thread-safely.
   */
  private static final class InstanceHolder {
    private static final BetSumLimitsViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new BetSumLimitsViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
