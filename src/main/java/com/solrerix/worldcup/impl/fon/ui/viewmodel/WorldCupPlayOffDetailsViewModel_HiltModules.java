/*
 * Registers the play-off details view model with Hilt's view model lookup through two Dagger
 * modules keyed by one fully qualified class-name string: BindsModule puts the view model into a
 * string-keyed ViewModel map, and KeyModule adds the same key to a set.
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

public final class WorldCupPlayOffDetailsViewModel_HiltModules {
  private WorldCupPlayOffDetailsViewModel_HiltModules() {
  }

  @Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * This key must equal the string KeyModule.provide returns; a lookup using a key from the set
     * finds this entry only while the two literals match.
     */
    @Binds
    @IntoMap
    @StringKey("com.solrerix.worldcup.impl.fon.ui.viewmodel.WorldCupPlayOffDetailsViewModel")
    @HiltViewModelMap
    public abstract ViewModel binds(WorldCupPlayOffDetailsViewModel vm);
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    @HiltViewModelMap.KeySet
    public static String provide() {
      return "com.solrerix.worldcup.impl.fon.ui.viewmodel.WorldCupPlayOffDetailsViewModel";
    }
  }
}
