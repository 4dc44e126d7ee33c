/*
 * Gives Dagger the key string that KeyModule contributes for WithdrawalTicketsViewModel. get()
 * defers to the static provide(), which throws NullPointerException if the module method ever
 * returned null.
 */
package com.meldalor.withdrawaltickets.impl.fon.ui.viewmodel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class WithdrawalTicketsViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static WithdrawalTicketsViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(WithdrawalTicketsViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * Lazy holder: the single stateless instance is created when create first touches this class.
   */
  private static final class InstanceHolder {
    private static final WithdrawalTicketsViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new WithdrawalTicketsViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
