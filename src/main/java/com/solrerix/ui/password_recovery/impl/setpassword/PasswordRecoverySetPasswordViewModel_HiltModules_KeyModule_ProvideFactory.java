/*
 * Exposes KeyModule.provide as a Dagger Factory of String. create returns one shared instance,
 * held in a nested class that is loaded on first use.
 */
package com.solrerix.ui.password_recovery.impl.setpassword;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PasswordRecoverySetPasswordViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static PasswordRecoverySetPasswordViewModel_HiltModules_KeyModule_ProvideFactory create(
      ) {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // Rejects a null from the module method with NullPointerException; the literal returned there
    // is never null.
    return Preconditions.checkNotNullFromProvides(PasswordRecoverySetPasswordViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final PasswordRecoverySetPasswordViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new PasswordRecoverySetPasswordViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
