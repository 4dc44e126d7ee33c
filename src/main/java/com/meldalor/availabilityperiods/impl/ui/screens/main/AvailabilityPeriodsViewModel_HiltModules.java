/*
 * Registers AvailabilityPeriodsViewModel with Hilt's ViewModel lookup under its fully qualified
 * class name. BindsModule puts the ViewModel into a map of ViewModel keyed by that string, and
 * KeyModule adds the same string to a key set. The two literals must stay identical, since both
 * name the same ViewModel.
 */
package com.meldalor.availabilityperiods.impl.ui.screens.main;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class AvailabilityPeriodsViewModel_HiltModules {
  /**
   * Only a holder for the two nested modules; the private constructor blocks instantiation.
   */
  private AvailabilityPeriodsViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    @Binds
    @IntoMap
    @StringKey(
        "com.meldalor.availabilityperiods.impl.ui.screens.main.AvailabilityPeriodsViewModel"
    )
    @HiltViewModelMap
    public abstract ViewModel binds(AvailabilityPeriodsViewModel viewModel);

    private BindsModule() {
    }
  }

  @dagger.Module
  public static final class KeyModule {
    @Provides
    @IntoSet
    @HiltViewModelMap.KeySet
    public static String provide() {
      return "com.meldalor.availabilityperiods.impl.ui.screens.main.AvailabilityPeriodsViewModel";
    }

    private KeyModule() {
    }
  }
}
