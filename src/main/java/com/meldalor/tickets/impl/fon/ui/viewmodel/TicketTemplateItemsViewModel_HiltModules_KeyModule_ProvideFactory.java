/*
 * Exposes the KeyModule name string as a Dagger Factory, shared through one lazily created
 * instance.
 */
package com.meldalor.tickets.impl.fon.ui.viewmodel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class TicketTemplateItemsViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static TicketTemplateItemsViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  /**
   * checkNotNullFromProvides throws if KeyModule.provide returns null; since that method returns a
   * constant string, the check always passes.
   */
  public static String provide() {
    return Preconditions.checkNotNullFromProvides(TicketTemplateItemsViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * The holder class is initialised only when create first reads INSTANCE, so the instance is
   * built once, on demand.
   */
  private static final class InstanceHolder {
    private static final TicketTemplateItemsViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new TicketTemplateItemsViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
