/*
 * Registers ResultsFilterViewModel with Hilt's view-model lookup. BindsModule puts the view model
 * into the ViewModel map under its fully qualified class name. KeyModule adds that same name to
 * the key set.
 */
package com.meldalor.feature.results.impl.ui.viewmodel;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class ResultsFilterViewModel_HiltModules {
  private ResultsFilterViewModel_HiltModules() {
  }

  @Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * This map key and the string returned by KeyModule.provide are the same literal and must be
     * changed together.
     */
    @Binds
    @IntoMap
    @StringKey("com.meldalor.feature.results.impl.ui.viewmodel.ResultsFilterViewModel")
    @HiltViewModelMap
    public abstract ViewModel binds(ResultsFilterViewModel vm);
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    @HiltViewModelMap.KeySet
    public static String provide() {
      return "com.meldalor.feature.results.impl.ui.viewmodel.ResultsFilterViewModel";
    }
  }
}
