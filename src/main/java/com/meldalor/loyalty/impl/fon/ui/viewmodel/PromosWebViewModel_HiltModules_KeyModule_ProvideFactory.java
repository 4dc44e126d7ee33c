/*
 * Supplies the PromosWebViewModel key string from KeyModule through one shared factory object,
 * created lazily and thread-safely by the holder class when create() is first called.
 */
package com.meldalor.loyalty.impl.fon.ui.viewmodel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PromosWebViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static PromosWebViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // Throws if KeyModule.provide() returns null, which cannot happen here because it returns a
    // string literal.
    return Preconditions.checkNotNullFromProvides(PromosWebViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final PromosWebViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new PromosWebViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
