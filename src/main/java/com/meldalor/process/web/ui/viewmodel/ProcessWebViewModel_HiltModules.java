/*
 * Registers ProcessWebViewModel for Hilt view-model lookup. BindsModule puts the view model into a
 * ViewModel map under its fully qualified class name. KeyModule adds the same name to a key set.
 */
package com.meldalor.process.web.ui.viewmodel;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class ProcessWebViewModel_HiltModules {
  private ProcessWebViewModel_HiltModules() {}

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {}

    @Binds
    @IntoMap
    @StringKey("com.meldalor.process.web.ui.viewmodel.ProcessWebViewModel")
    @HiltViewModelMap
    public abstract ViewModel binds(ProcessWebViewModel viewModel);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {}

    @Provides
    @IntoSet
    @HiltViewModelMap.KeySet
    public static String provide() {
      // This string must equal the map key in BindsModule, so that the key set and the map agree.
      return "com.meldalor.process.web.ui.viewmodel.ProcessWebViewModel";
    }
  }
}
