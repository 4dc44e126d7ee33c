/*
 * Dagger factory that returns the ViewModel's key string from KeyModule.provide; create always
 * returns the one holder-kept instance.
 */
package com.solrerix.ui.password_recovery.impl.createprocess;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PasswordRecoveryCreateProcessViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static PasswordRecoveryCreateProcessViewModel_HiltModules_KeyModule_ProvideFactory create(
      ) {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // checkNotNullFromProvides throws if the module method returns null, so callers always get a
    // non-null key.
    return Preconditions.checkNotNullFromProvides(PasswordRecoveryCreateProcessViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final PasswordRecoveryCreateProcessViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new PasswordRecoveryCreateProcessViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
