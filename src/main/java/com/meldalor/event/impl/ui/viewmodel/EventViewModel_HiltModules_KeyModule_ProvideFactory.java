/*
 * Supplies the EventViewModel key string to the graph. get() and the static provide() both
 * delegate to KeyModule.provide() through a non-null check, and create() returns one shared
 * instance that the holder class sets up on first use.
 */
package com.meldalor.event.impl.ui.viewmodel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class EventViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static EventViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(EventViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final EventViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new EventViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
