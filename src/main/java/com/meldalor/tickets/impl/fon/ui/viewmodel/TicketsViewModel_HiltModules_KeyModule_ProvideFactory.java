/*
 * Presents the KeyModule name string as a Dagger Factory backed by one lazily created instance.
 */
package com.meldalor.tickets.impl.fon.ui.viewmodel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class TicketsViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static TicketsViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // Throws if KeyModule.provide yields null, which its constant string never does.
    return Preconditions.checkNotNullFromProvides(TicketsViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    /**
     * Created once, when create first reads it.
     */
    private static final TicketsViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new TicketsViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
