/*
 * Supplies KeyModule's key string to the graph through one shared factory instance, held in a
 * nested holder class.
 */
package com.meldalor.signin.impl.fon.ui.view.rules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class RulesAcceptanceViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static RulesAcceptanceViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // Throws if KeyModule.provide() returns null, instead of letting null into the key set.
    return Preconditions.checkNotNullFromProvides(RulesAcceptanceViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * INSTANCE is created when create() first loads this holder.
   */
  private static final class InstanceHolder {
    private static final RulesAcceptanceViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new RulesAcceptanceViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
