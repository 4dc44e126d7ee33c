/*
 * Exposes the BetSettingsDialogViewModel key string as a Factory. create hands out a single shared
 * instance, held by a nested class that is initialised when create is first called.
 */
package com.meldalor.betting.impl.ui.viewmodel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class BetSettingsDialogViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static BetSettingsDialogViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  // Passes KeyModule's constant through a non-null check, so a null would fail here rather than
  // downstream.
  public static String provide() {
    return Preconditions.checkNotNullFromProvides(BetSettingsDialogViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final BetSettingsDialogViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new BetSettingsDialogViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
