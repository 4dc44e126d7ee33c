/*
 * Exposes KeyModule's key string through Dagger's Factory interface, sharing one lazily created
 * instance held in a nested holder class; get and the static provide both call KeyModule.provide
 * and reject a null result.
 */
package com.meldalor.betting.impl.ui.viewmodel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class BettingWebViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static BettingWebViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(BettingWebViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final BettingWebViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new BettingWebViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
