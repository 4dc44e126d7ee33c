/*
 * Exposes KeyModule's class-name string as a Dagger Factory of String, and shares one stateless
 * instance through a holder class that is loaded on first use.
 */
package com.solrerix.ui.password_recovery.impl.sendcode;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PasswordRecoverySendCodeViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static PasswordRecoverySendCodeViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // Throws NullPointerException if the module method returns null, because a @Provides method
    // may not yield null.
    return Preconditions.checkNotNullFromProvides(PasswordRecoverySendCodeViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final PasswordRecoverySendCodeViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new PasswordRecoverySendCodeViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
