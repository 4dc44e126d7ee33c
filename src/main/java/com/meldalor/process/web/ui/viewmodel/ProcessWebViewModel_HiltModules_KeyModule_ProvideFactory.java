/*
 * Exposes KeyModule's view-model key string as a Dagger factory. A single stateless instance is
 * shared through a lazily loaded holder class.
 */
package com.meldalor.process.web.ui.viewmodel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ProcessWebViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static ProcessWebViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // Dagger's precondition throws if KeyModule.provide returns null, because this binding may not
    // be null.
    return Preconditions.checkNotNullFromProvides(ProcessWebViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * INSTANCE is created when the JVM first initialises this nested class, which happens on the
   * first create() call.
   */
  private static final class InstanceHolder {
    private static final ProcessWebViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new ProcessWebViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
