/*
 * Dagger factory for KeyModule's key string: create always returns the single instance held in
 * InstanceHolder, and get and provide pass the key through checkNotNullFromProvides, which throws
 * on null.
 */
package com.solrerix.bets.impl.ui.viewmodel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class BettingHistoryViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static BettingHistoryViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(BettingHistoryViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * Initialized on first access to InstanceHolder.
   */
  private static final class InstanceHolder {
    private static final BettingHistoryViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new BettingHistoryViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
