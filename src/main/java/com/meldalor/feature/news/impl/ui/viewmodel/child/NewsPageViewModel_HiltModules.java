/*
 * Registers NewsPageViewModel with Hilt's view model lookup in two halves. KeyModule adds the
 * class's fully qualified name to the key set, and BindsModule binds the view model into a map
 * under that same string. The two strings must match exactly, so moving or renaming the class
 * without changing both breaks the lookup.
 */
package com.meldalor.feature.news.impl.ui.viewmodel.child;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class NewsPageViewModel_HiltModules {
  private NewsPageViewModel_HiltModules() {
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    @HiltViewModelMap.KeySet
    public static String provide() {
      return "com.meldalor.feature.news.impl.ui.viewmodel.child.NewsPageViewModel";
    }
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * The map key repeats the string returned by KeyModule.provide, which is how the key set and
     * this map entry line up.
     */
    @Binds
    @IntoMap
    @StringKey("com.meldalor.feature.news.impl.ui.viewmodel.child.NewsPageViewModel")
    @HiltViewModelMap
    public abstract ViewModel binds(NewsPageViewModel viewModel);
  }
}
