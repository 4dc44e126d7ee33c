/*
 * Supplies the EventSubscriptionViewModel key string from KeyModule as a Dagger factory. create
 * always returns one shared instance, built lazily on first use through the nested holder class.
 * provide throws rather than returning null if KeyModule.provide ever yields null.
 */
package com.meldalor.subscription.impl.ui.viewmodel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class EventSubscriptionViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static EventSubscriptionViewModel_HiltModules_KeyModule_ProvideFactory create(
      ) {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(EventSubscriptionViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final EventSubscriptionViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new EventSubscriptionViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
