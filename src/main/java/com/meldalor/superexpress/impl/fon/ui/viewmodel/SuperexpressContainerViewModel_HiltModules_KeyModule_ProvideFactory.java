/*
 * Supplies the container view model's key string from KeyModule.provide() as a Factory<String>,
 * through one shared instance.
 */
package com.meldalor.superexpress.impl.fon.ui.viewmodel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SuperexpressContainerViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static SuperexpressContainerViewModel_HiltModules_KeyModule_ProvideFactory create(
      ) {
    // InstanceHolder is initialized on first access, so the single instance is created lazily and
    // only once.
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // checkNotNullFromProvides throws if the module method returns null, so a null key fails here
    // instead of being passed on.
    return Preconditions.checkNotNullFromProvides(SuperexpressContainerViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final SuperexpressContainerViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new SuperexpressContainerViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
