/*
 * Registers FavoriteTeamOnboardingViewModel with Hilt's view model lookup through two Dagger
 * modules. BindsModule binds the view model into a String-keyed map of ViewModel, and KeyModule
 * adds the same key string to a key set.
 */
package com.meldalor.feature.favoriteteam.impl.fon.ui.viewmodel;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class FavoriteTeamOnboardingViewModel_HiltModules {
  private FavoriteTeamOnboardingViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * The key string is the fully qualified class name. It is the same value that
     * KeyModule.provide() adds to the key set.
     */
    @Binds
    @IntoMap
    @StringKey("com.meldalor.feature.favoriteteam.impl.fon.ui.viewmodel.FavoriteTeamOnboardingViewModel")
    @HiltViewModelMap
    public abstract ViewModel binds(FavoriteTeamOnboardingViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    @HiltViewModelMap.KeySet
    public static String provide() {
      return "com.meldalor.feature.favoriteteam.impl.fon.ui.viewmodel.FavoriteTeamOnboardingViewModel";
    }
  }
}
