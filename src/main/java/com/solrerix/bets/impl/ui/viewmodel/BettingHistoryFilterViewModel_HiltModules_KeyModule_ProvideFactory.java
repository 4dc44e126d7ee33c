/*
 * Dagger factory for KeyModule's key string: create returns one shared instance, and get and
 * provide return the key after checkNotNullFromProvides, which throws if the @Provides method
 * returned null.
 */
package com.solrerix.bets.impl.ui.viewmodel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class BettingHistoryFilterViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static BettingHistoryFilterViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(BettingHistoryFilterViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    /**
     * The holder class defers building the shared instance until create first runs.
     */
    private static final BettingHistoryFilterViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new BettingHistoryFilterViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
