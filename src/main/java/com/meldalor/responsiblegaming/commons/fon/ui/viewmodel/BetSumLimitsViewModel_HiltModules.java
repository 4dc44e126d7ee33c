/*
 * Registers BetSumLimitsViewModel with Hilt's view model lookup. BindsModule maps the concrete
 * instance into a ViewModel map keyed by its fully qualified class name. KeyModule adds that same
 * name to the key set.
 */
package com.meldalor.responsiblegaming.commons.fon.ui.viewmodel;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class BetSumLimitsViewModel_HiltModules {
  private BetSumLimitsViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * This key must match the string in KeyModule.provide() character for character, or the map
     * entry and the key set fall out of step.
     */
    @Binds
    @IntoMap
    @StringKey("com.meldalor.responsiblegaming.commons.fon.ui.viewmodel.BetSumLimitsViewModel")
    @HiltViewModelMap
    public abstract ViewModel binds(BetSumLimitsViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    @HiltViewModelMap.KeySet
    public static String provide() {
      return "com.meldalor.responsiblegaming.commons.fon.ui.viewmodel.BetSumLimitsViewModel";
    }
  }
}
