/*
 * Supplies the DepositLimitsViewModel key string to the graph through one shared factory instance.
 */
package com.meldalor.responsiblegaming.commons.fon.ui.viewmodel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class DepositLimitsViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static DepositLimitsViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // Throws NullPointerException if KeyModule.provide() returns null.
    return Preconditions.checkNotNullFromProvides(DepositLimitsViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * The JVM runs this holder's initializer once, on first access, so INSTANCE is built lazily and
   * thread-safely.
   */
  private static final class InstanceHolder {
    private static final DepositLimitsViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new DepositLimitsViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
