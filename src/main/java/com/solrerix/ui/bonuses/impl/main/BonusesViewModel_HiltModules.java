package com.solrerix.ui.bonuses.impl.main;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

/**
 * This is an internal implementation of Dagger Modules for Hilt. Do not use this class directly.
 * BonusesViewModel_HiltModules contains the following Hilt wrapper classes:
 * <ol>
 * <li>{@link BonusesViewModel_HiltModules.BindsModule}</li>
 * <li>{@link BonusesViewModel_HiltModules.KeyModule}</li>
 * </ol>
 */
public final class BonusesViewModel_HiltModules {
  private BonusesViewModel_HiltModules() {
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    @HiltViewModelMap.KeySet
    public static String provide() {
      // This key string must equal the @StringKey in BindsModule, or the view model binding cannot
      // be looked up.
      return "com.solrerix.ui.bonuses.impl.main.BonusesViewModel";
    }
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * Places the view model in a map keyed by its class name, matching the key that KeyModule adds
     * to the set.
     */
    @Binds
    @IntoMap
    @StringKey("com.solrerix.ui.bonuses.impl.main.BonusesViewModel")
    @HiltViewModelMap
    public abstract ViewModel binds(BonusesViewModel vm);
  }
}
