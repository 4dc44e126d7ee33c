/*
 * Registers VisualSettingsViewModel with Hilt's view model support in two halves. BindsModule puts
 * the instance into a map keyed by the class's full name, and KeyModule adds that same name to a
 * key set. The two strings must match exactly for the key and the map entry to line up.
 */
package com.meldalor.visualsettings.impl.fon.ui.viewmodel;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class VisualSettingsViewModel_HiltModules {
  private VisualSettingsViewModel_HiltModules() {
  }

  @Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.meldalor.visualsettings.impl.fon.ui.viewmodel.VisualSettingsViewModel")
    @HiltViewModelMap
    public abstract ViewModel binds(VisualSettingsViewModel vm);
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    @HiltViewModelMap.KeySet
    public static String provide() {
      return "com.meldalor.visualsettings.impl.fon.ui.viewmodel.VisualSettingsViewModel";
    }
  }
}
