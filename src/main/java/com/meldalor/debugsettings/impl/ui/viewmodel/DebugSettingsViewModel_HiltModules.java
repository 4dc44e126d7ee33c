/*
 * Registers DebugSettingsViewModel for Hilt's view model lookup. BindsModule puts the view model
 * into a map keyed by its fully qualified class name, and KeyModule adds that same name to a key
 * set.
 */
package com.meldalor.debugsettings.impl.ui.viewmodel;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class DebugSettingsViewModel_HiltModules {
  /**
   * The private constructor keeps this outer class a plain container for the two nested modules.
   */
  private DebugSettingsViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.meldalor.debugsettings.impl.ui.viewmodel.DebugSettingsViewModel")
    @HiltViewModelMap
    public abstract ViewModel binds(DebugSettingsViewModel viewModel);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    @HiltViewModelMap.KeySet
    public static String provide() {
      return "com.meldalor.debugsettings.impl.ui.viewmodel.DebugSettingsViewModel";
    }
  }
}
