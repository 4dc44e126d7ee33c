/*
 * Registers the schedule details view model with Hilt. BindsModule binds it into the
 * HiltViewModelMap string-keyed ViewModel map, and KeyModule adds the same class-name string to
 * the matching key set. Private constructors keep all three classes from being instantiated.
 */
package com.solrerix.worldcup.impl.fon.ui.viewmodel;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class WorldCupScheduleDetailsViewModel_HiltModules {
  private WorldCupScheduleDetailsViewModel_HiltModules() {
  }

  @Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * The StringKey literal must stay identical to KeyModule.provide's return value, or a key from
     * the set no longer finds this map entry.
     */
    @Binds
    @IntoMap
    @StringKey("com.solrerix.worldcup.impl.fon.ui.viewmodel.WorldCupScheduleDetailsViewModel")
    @HiltViewModelMap
    public abstract ViewModel binds(WorldCupScheduleDetailsViewModel vm);
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    @HiltViewModelMap.KeySet
    public static String provide() {
      return "com.solrerix.worldcup.impl.fon.ui.viewmodel.WorldCupScheduleDetailsViewModel";
    }
  }
}
