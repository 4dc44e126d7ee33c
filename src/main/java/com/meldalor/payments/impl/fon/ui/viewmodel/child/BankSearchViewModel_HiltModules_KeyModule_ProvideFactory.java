/*
 * Serves the BankSearchViewModel key name as a Dagger Factory from one lazily created shared
 * instance.
 */
package com.meldalor.payments.impl.fon.ui.viewmodel.child;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class BankSearchViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static BankSearchViewModel_HiltModules_KeyModule_ProvideFactory create() {
    // The holder class defers creating the instance until the first create() call and relies on
    // JVM class initialisation for thread safety.
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // Rejects a null name from KeyModule.provide at this point.
    return Preconditions.checkNotNullFromProvides(BankSearchViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final BankSearchViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new BankSearchViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
