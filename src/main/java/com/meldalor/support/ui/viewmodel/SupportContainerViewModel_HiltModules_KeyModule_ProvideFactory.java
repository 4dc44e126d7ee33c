/*
 * Supplies the string key that KeyModule contributes to Hilt's view-model key set, passing
 * KeyModule.provide() through a check that throws if it returns null. create() always returns one
 * shared factory held in InstanceHolder, which is initialised on first access.
 */
package com.meldalor.support.ui.viewmodel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SupportContainerViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static SupportContainerViewModel_HiltModules_KeyModule_ProvideFactory create(
      ) {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(SupportContainerViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final SupportContainerViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new SupportContainerViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
