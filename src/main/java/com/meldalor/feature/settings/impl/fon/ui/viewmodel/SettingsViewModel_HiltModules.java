/*
 * Registers SettingsViewModel with Hilt's view model lookup through two Dagger modules.
 * BindsModule puts the injected instance into the ViewModel map under the class's full name.
 * KeyModule adds that identical name to the key set. A mismatch between the two strings would
 * break the pairing of key and binding.
 */
package com.meldalor.feature.settings.impl.fon.ui.viewmodel;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class SettingsViewModel_HiltModules {
  private SettingsViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.meldalor.feature.settings.impl.fon.ui.viewmodel.SettingsViewModel")
    @HiltViewModelMap
    public abstract ViewModel binds(SettingsViewModel viewModel);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    @HiltViewModelMap.KeySet
    public static String provide() {
      return "com.meldalor.feature.settings.impl.fon.ui.viewmodel.SettingsViewModel";
    }
  }
}
