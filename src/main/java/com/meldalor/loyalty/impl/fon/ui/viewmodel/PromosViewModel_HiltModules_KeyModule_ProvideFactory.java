/*
 * Supplies the PromosViewModel key string from KeyModule through one shared factory object, which
 * the nested holder class creates lazily, and thread-safely, the first time create() is called.
 */
package com.meldalor.loyalty.impl.fon.ui.viewmodel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PromosViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static PromosViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // checkNotNullFromProvides throws if provide() returns null; the value here is a string
    // literal, so the check always passes.
    return Preconditions.checkNotNullFromProvides(PromosViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final PromosViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new PromosViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
