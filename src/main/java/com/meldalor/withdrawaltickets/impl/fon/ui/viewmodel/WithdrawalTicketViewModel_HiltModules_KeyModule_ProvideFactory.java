/*
 * Returns the key string that KeyModule contributes for WithdrawalTicketViewModel. Both get() and
 * the static provide() give the same value, which is checked to be non-null.
 */
package com.meldalor.withdrawaltickets.impl.fon.ui.viewmodel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class WithdrawalTicketViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static WithdrawalTicketViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(WithdrawalTicketViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * This nested holder class is initialized only on the first call to create, and the JVM makes
   * that single initialization thread-safe.
   */
  private static final class InstanceHolder {
    private static final WithdrawalTicketViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new WithdrawalTicketViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
