/*
 * Registers NavigatorViewModel with Hilt's view model lookup. KeyModule adds its class name to the
 * key set, and BindsModule binds the view model into a ViewModel map under that same string.
 */
package com.meldalor.navigator.ui.viewmodel;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class NavigatorViewModel_HiltModules {
  private NavigatorViewModel_HiltModules() {
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    @HiltViewModelMap.KeySet
    public static String provide() {
      // Must equal the StringKey on binds below, because the key set entry and the map entry are
      // matched by this exact text. Renaming or moving the class means changing both.
      return "com.meldalor.navigator.ui.viewmodel.NavigatorViewModel";
    }
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.meldalor.navigator.ui.viewmodel.NavigatorViewModel")
    @HiltViewModelMap
    public abstract ViewModel binds(NavigatorViewModel vm);
  }
}
