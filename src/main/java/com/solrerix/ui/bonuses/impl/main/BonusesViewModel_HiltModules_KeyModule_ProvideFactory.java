/*
 * Provides a String binding for Dagger by delegating to
 * BonusesViewModel_HiltModules.KeyModule.provide(). Preconditions.checkNotNullFromProvides throws
 * if that call returns null. The factory holds no state, so create() always returns one shared
 * instance.
 */
package com.solrerix.ui.bonuses.impl.main;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class BonusesViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static BonusesViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(BonusesViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * Holder class idiom: the JVM creates INSTANCE only when create() first touches this class,
   * without explicit locking.
   */
  private static final class InstanceHolder {
    private static final BonusesViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new BonusesViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
