/*
 * Exposes the SelectLocale view model key as a Dagger Factory of String. get and provide both
 * return KeyModule.provide's value after a non-null check. create returns one shared instance from
 * a holder class.
 */
package com.meldalor.feature.settings.impl.fon.ui.viewmodel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SelectLocaleViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static SelectLocaleViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(SelectLocaleViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * The holder class is initialised only on first access, so INSTANCE is created lazily, exactly
   * once, under the JVM's class-loading guarantees.
   */
  private static final class InstanceHolder {
    private static final SelectLocaleViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new SelectLocaleViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
