/*
 * Supplies KeyModule's key string to the component, sending both get() and the static provide()
 * through a null check.
 */
package com.meldalor.operations.impl.ui.viewmodel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class OperationsViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  /**
   * Returns one shared factory, created when InstanceHolder is first loaded. The factory holds no
   * state, so all callers can share it.
   */
  public static OperationsViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // Throws NullPointerException if KeyModule.provide() ever returns null.
    return Preconditions.checkNotNullFromProvides(OperationsViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final OperationsViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new OperationsViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
