/*
 * Supplies the string key from AuthMethodsViewModel_HiltModules.KeyModule as a Dagger Factory,
 * routing both get() and the static provide() through a null check.
 */
package com.meldalor.signin.impl.fon.ui.view.authmethods;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AuthMethodsViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static AuthMethodsViewModel_HiltModules_KeyModule_ProvideFactory create() {
    // Returns one shared instance; the holder class is initialized on first use, so the JVM
    // creates it lazily and only once.
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(AuthMethodsViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final AuthMethodsViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new AuthMethodsViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
