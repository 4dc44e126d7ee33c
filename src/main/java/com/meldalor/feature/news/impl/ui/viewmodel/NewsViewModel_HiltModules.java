/*
 * Registers NewsViewModel for Hilt's view-model lookup through two Dagger modules. BindsModule
 * maps the fully qualified class name to NewsViewModel as a ViewModel, and KeyModule contributes
 * that same name to the key set. The private constructors stop the outer class and both modules
 * from being instantiated.
 */
package com.meldalor.feature.news.impl.ui.viewmodel;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class NewsViewModel_HiltModules {
  private NewsViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.meldalor.feature.news.impl.ui.viewmodel.NewsViewModel")
    @HiltViewModelMap
    public abstract ViewModel binds(NewsViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    @HiltViewModelMap.KeySet
    public static String provide() {
      return "com.meldalor.feature.news.impl.ui.viewmodel.NewsViewModel";
    }
  }
}
