/*
 * Exposes the Marketing view model key string as a Dagger Factory. get and provide both return
 * KeyModule.provide's string after a non-null check. create always hands back one shared instance,
 * kept in a nested holder class.
 */
package com.meldalor.feature.settings.impl.fon.ui.viewmodel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MarketingSettingsViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static MarketingSettingsViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(MarketingSettingsViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * The holder class is loaded only on the first create call. The JVM's class-initialisation rules
   * then make INSTANCE a single lazily built object, even when several threads call at once.
   */
  private static final class InstanceHolder {
    private static final MarketingSettingsViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new MarketingSettingsViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
