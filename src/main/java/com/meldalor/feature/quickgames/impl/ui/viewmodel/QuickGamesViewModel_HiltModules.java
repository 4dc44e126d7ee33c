/*
 * Registers QuickGamesViewModel for Hilt's view model lookup: BindsModule puts it into a
 * string-keyed ViewModel map, and KeyModule adds the same string to the key set.
 */
package com.meldalor.feature.quickgames.impl.ui.viewmodel;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class QuickGamesViewModel_HiltModules {
  private QuickGamesViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * This key string must equal the one KeyModule returns, or the map entry and the key set
     * disagree.
     */
    @Binds
    @IntoMap
    @StringKey("com.meldalor.feature.quickgames.impl.ui.viewmodel.QuickGamesViewModel")
    @HiltViewModelMap
    public abstract ViewModel binds(QuickGamesViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    @HiltViewModelMap.KeySet
    public static String provide() {
      return "com.meldalor.feature.quickgames.impl.ui.viewmodel.QuickGamesViewModel";
    }
  }
}
