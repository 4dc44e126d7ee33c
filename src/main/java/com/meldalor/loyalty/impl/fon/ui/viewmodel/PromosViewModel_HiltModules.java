/*
 * Registers PromosViewModel for Hilt's view-model lookup in two halves: KeyModule adds the class's
 * fully qualified name to the key set, and BindsModule puts the injected view model into the map
 * under that same string.
 */
package com.meldalor.loyalty.impl.fon.ui.viewmodel;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class PromosViewModel_HiltModules {
  private PromosViewModel_HiltModules() {
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    @HiltViewModelMap.KeySet
    public static String provide() {
      // Must equal the StringKey on BindsModule.binds; if the class is renamed or moved, both
      // strings have to change together or the key and the map entry stop matching.
      return "com.meldalor.loyalty.impl.fon.ui.viewmodel.PromosViewModel";
    }
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.meldalor.loyalty.impl.fon.ui.viewmodel.PromosViewModel")
    @HiltViewModelMap
    public abstract ViewModel binds(PromosViewModel vm);
  }
}
