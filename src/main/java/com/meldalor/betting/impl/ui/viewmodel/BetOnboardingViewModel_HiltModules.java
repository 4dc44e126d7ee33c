/*
 * Registers BetOnboardingViewModel with Hilt's view-model machinery through two modules. Both
 * modules use the same class-name string, so the key in the set and the key in the map must stay
 * identical.
 */
package com.meldalor.betting.impl.ui.viewmodel;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class BetOnboardingViewModel_HiltModules {
  private BetOnboardingViewModel_HiltModules() {
  }

  /**
   * Adds the view model's class name to the Hilt view-model key set.
   */
  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    @HiltViewModelMap.KeySet
    public static String provide() {
      return "com.meldalor.betting.impl.ui.viewmodel.BetOnboardingViewModel";
    }
  }

  /**
   * Binds the view model into the string-keyed ViewModel map under that same class name.
   */
  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.meldalor.betting.impl.ui.viewmodel.BetOnboardingViewModel")
    @HiltViewModelMap
    public abstract ViewModel binds(BetOnboardingViewModel vm);
  }
}
