/*
 * Supplies the view model key string from KeyModule.provide through a Factory, and null-checks
 * that value before returning it.
 */
package com.solrerix.ui.password_recovery.impl.main;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PasswordRecoveryMainViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static PasswordRecoveryMainViewModel_HiltModules_KeyModule_ProvideFactory create() {
    // Every create call returns the same shared instance, which works because the factory holds no
    // state.
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(PasswordRecoveryMainViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * The JVM initializes this holder once, on its first use, so the singleton is created only when
   * create is first called.
   */
  private static final class InstanceHolder {
    private static final PasswordRecoveryMainViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new PasswordRecoveryMainViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
