/*
 * Registers FavoriteTeamsViewModel with Hilt's view model lookup through two Dagger modules.
 * BindsModule places the view model in a String-keyed ViewModel map, and KeyModule contributes the
 * same key to a key set.
 */
package com.meldalor.feature.favoriteteam.impl.fon.ui.viewmodel;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class FavoriteTeamsViewModel_HiltModules {
  private FavoriteTeamsViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.meldalor.feature.favoriteteam.impl.fon.ui.viewmodel.FavoriteTeamsViewModel")
    @HiltViewModelMap
    public abstract ViewModel binds(FavoriteTeamsViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    @HiltViewModelMap.KeySet
    public static String provide() {
      return "com.meldalor.feature.favoriteteam.impl.fon.ui.viewmodel.FavoriteTeamsViewModel";
    }
  }
}
