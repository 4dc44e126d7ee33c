/*
 * Supplies KeyModule's view model key string as a Dagger factory. create returns one shared
 * instance that the holder class builds lazily. get and provide both route to KeyModule.provide,
 * and a null result is rejected with a NullPointerException.
 */
package com.meldalor.markup.ui.viewmodel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MarkupViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static MarkupViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(MarkupViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final MarkupViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new MarkupViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
