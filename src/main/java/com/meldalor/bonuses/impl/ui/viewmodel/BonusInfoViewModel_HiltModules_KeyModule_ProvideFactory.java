/*
 * Exposes the view model key string from KeyModule as a Dagger factory, using one shared factory
 * instance that delegates each call to the static provide method.
 */
package com.meldalor.bonuses.impl.ui.viewmodel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class BonusInfoViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static BonusInfoViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // Throws if the module method ever returns null, so callers never receive a null key.
    return Preconditions.checkNotNullFromProvides(BonusInfoViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final BonusInfoViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new BonusInfoViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
