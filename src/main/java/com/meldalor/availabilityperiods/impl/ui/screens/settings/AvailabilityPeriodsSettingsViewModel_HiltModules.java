/*
 * Registers AvailabilityPeriodsSettingsViewModel with Hilt's view model lookup. BindsModule puts
 * the view model into a map keyed by its fully qualified class name, and KeyModule adds that same
 * name to a key set. Both strings must stay identical, otherwise a lookup by key will not reach
 * the binding.
 */
package com.meldalor.availabilityperiods.impl.ui.screens.settings;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class AvailabilityPeriodsSettingsViewModel_HiltModules {
  private AvailabilityPeriodsSettingsViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.meldalor.availabilityperiods.impl.ui.screens.settings.AvailabilityPeriodsSettingsViewModel")
    @HiltViewModelMap
    public abstract ViewModel binds(AvailabilityPeriodsSettingsViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    @HiltViewModelMap.KeySet
    public static String provide() {
      return "com.meldalor.availabilityperiods.impl.ui.screens.settings.AvailabilityPeriodsSettingsViewModel";
    }
  }
}
