/*
 * Registers MarketingSettingsViewModel with Hilt's view model lookup through two Dagger modules.
 * BindsModule puts the injected instance into a map of ViewModel bindings keyed by the class's
 * full name. KeyModule adds the same name to a set of known keys. The two strings must be
 * identical, or the key and the binding will not pair up.
 */
package com.meldalor.feature.settings.impl.fon.ui.viewmodel;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class MarketingSettingsViewModel_HiltModules {
  private MarketingSettingsViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.meldalor.feature.settings.impl.fon.ui.viewmodel.MarketingSettingsViewModel")
    @HiltViewModelMap
    public abstract ViewModel binds(MarketingSettingsViewModel viewModel);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    @HiltViewModelMap.KeySet
    public static String provide() {
      return "com.meldalor.feature.settings.impl.fon.ui.viewmodel.MarketingSettingsViewModel";
    }
  }
}
