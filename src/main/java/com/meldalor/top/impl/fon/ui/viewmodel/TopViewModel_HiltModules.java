/*
 * Registers TopViewModel with Hilt's view model lookup. KeyModule adds the class's fully qualified
 * name to the key set, and BindsModule puts the injected TopViewModel into the ViewModel map under
 * that same string, so both literals must stay equal to the class name.
 */
package com.meldalor.top.impl.fon.ui.viewmodel;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class TopViewModel_HiltModules {
  private TopViewModel_HiltModules() {
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    @HiltViewModelMap.KeySet
    public static String provide() {
      return "com.meldalor.top.impl.fon.ui.viewmodel.TopViewModel";
    }
  }

  @Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.meldalor.top.impl.fon.ui.viewmodel.TopViewModel")
    @HiltViewModelMap
    public abstract ViewModel binds(TopViewModel viewModel);
  }
}
