/*
 * Registers QuickGamesNativeLobbyViewModel for Hilt's view-model lookup. BindsModule puts the view
 * model into a map keyed by its fully qualified class name, and KeyModule adds the same string to
 * the key set. Both strings must match that class name exactly, or the lookup by key finds no
 * binding.
 */
package com.meldalor.feature.quickgames.impl.nativelobbyui.view_model;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class QuickGamesNativeLobbyViewModel_HiltModules {
  private QuickGamesNativeLobbyViewModel_HiltModules() {
  }

  @Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.meldalor.feature.quickgames.impl.nativelobbyui.view_model.QuickGamesNativeLobbyViewModel")
    @HiltViewModelMap
    public abstract ViewModel binds(QuickGamesNativeLobbyViewModel vm);
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    @HiltViewModelMap.KeySet
    public static String provide() {
      return "com.meldalor.feature.quickgames.impl.nativelobbyui.view_model.QuickGamesNativeLobbyViewModel";
    }
  }
}
