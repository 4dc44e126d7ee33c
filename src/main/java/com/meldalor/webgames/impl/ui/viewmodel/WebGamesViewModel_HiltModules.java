/*
 * Registers WebGamesViewModel with Hilt's view-model map using two nested modules. BindsModule
 * binds the class as a ViewModel under its fully qualified name as a string key. KeyModule adds
 * that same name to the HiltViewModelMap key set.
 */
package com.meldalor.webgames.impl.ui.viewmodel;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class WebGamesViewModel_HiltModules {
  private WebGamesViewModel_HiltModules() {
  }

  @Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * Adds the injected WebGamesViewModel to the ViewModel map. The StringKey must match the
     * string returned by KeyModule.provide.
     */
    @Binds
    @IntoMap
    @StringKey("com.meldalor.webgames.impl.ui.viewmodel.WebGamesViewModel")
    @HiltViewModelMap
    public abstract ViewModel binds(WebGamesViewModel vm);
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    @HiltViewModelMap.KeySet
    public static String provide() {
      // Must equal the StringKey on BindsModule.binds, so that the key set and the map name the
      // same entry.
      return "com.meldalor.webgames.impl.ui.viewmodel.WebGamesViewModel";
    }
  }
}
