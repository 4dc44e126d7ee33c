/*
 * Wraps SignInMainViewModel_HiltModules.KeyModule.provide as a Dagger Factory of String; get() and
 * provide() both return the key after checkNotNullFromProvides, which throws on null.
 */
package com.meldalor.signin.impl.fon.ui.view.main;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SignInMainViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static SignInMainViewModel_HiltModules_KeyModule_ProvideFactory create() {
    // Hands back a single stateless instance, created on first access to the holder class.
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(SignInMainViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final SignInMainViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new SignInMainViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
