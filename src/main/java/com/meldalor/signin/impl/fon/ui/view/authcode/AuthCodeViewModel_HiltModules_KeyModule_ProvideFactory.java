/*
 * Exposes KeyModule's class-name string as a Dagger Factory. create() returns one shared instance
 * from a lazy holder. Both get() and provide() call KeyModule.provide(), and Dagger's precondition
 * check throws if that method returns null.
 */
package com.meldalor.signin.impl.fon.ui.view.authcode;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AuthCodeViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static AuthCodeViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(AuthCodeViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final AuthCodeViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new AuthCodeViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
