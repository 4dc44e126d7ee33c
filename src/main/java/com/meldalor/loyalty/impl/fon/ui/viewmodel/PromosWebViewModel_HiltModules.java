/*
 * Registers PromosWebViewModel for Hilt's view-model lookup: KeyModule adds the class's fully
 * qualified name to the key set, and BindsModule binds the injected view model into the ViewModel
 * map under the identical string.
 */
package com.meldalor.loyalty.impl.fon.ui.viewmodel;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class PromosWebViewModel_HiltModules {
  private PromosWebViewModel_HiltModules() {
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    @HiltViewModelMap.KeySet
    public static String provide() {
      // Must stay identical to the StringKey on BindsModule.binds below; changing the class's
      // package or name without updating both strings breaks the match between key and map entry.
      return "com.meldalor.loyalty.impl.fon.ui.viewmodel.PromosWebViewModel";
    }
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.meldalor.loyalty.impl.fon.ui.viewmodel.PromosWebViewModel")
    @HiltViewModelMap
    public abstract ViewModel binds(PromosWebViewModel vm);
  }
}
