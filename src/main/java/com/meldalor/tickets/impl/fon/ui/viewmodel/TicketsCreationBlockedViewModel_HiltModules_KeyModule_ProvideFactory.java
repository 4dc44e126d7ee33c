/*
 * Offers the KeyModule name string as a Dagger Factory, reached through a single lazily built
 * instance.
 */
package com.meldalor.tickets.impl.fon.ui.viewmodel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class TicketsCreationBlockedViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static TicketsCreationBlockedViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // checkNotNullFromProvides throws on a null result; KeyModule.provide returns a constant, so
    // it never does.
    return Preconditions.checkNotNullFromProvides(TicketsCreationBlockedViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    /**
     * Initialised on the first call to create, exactly once.
     */
    private static final TicketsCreationBlockedViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new TicketsCreationBlockedViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
