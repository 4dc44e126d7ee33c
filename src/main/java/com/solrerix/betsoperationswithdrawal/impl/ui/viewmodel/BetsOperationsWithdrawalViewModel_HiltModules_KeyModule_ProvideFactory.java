/*
 * Dagger factory exposing KeyModule.provide as a Factory<String>. Every get returns the view
 * model's class-name key, checked by Preconditions.checkNotNullFromProvides, which throws if the
 * module method returns null.
 */
package com.solrerix.betsoperationswithdrawal.impl.ui.viewmodel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class BetsOperationsWithdrawalViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static BetsOperationsWithdrawalViewModel_HiltModules_KeyModule_ProvideFactory create(
      ) {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(BetsOperationsWithdrawalViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * Holds the one shared factory instance that create returns.
   */
  private static final class InstanceHolder {
    private static final BetsOperationsWithdrawalViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new BetsOperationsWithdrawalViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
