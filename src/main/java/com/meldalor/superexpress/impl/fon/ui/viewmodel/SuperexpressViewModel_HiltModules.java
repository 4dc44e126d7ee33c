/*
 * Registers SuperexpressViewModel for Hilt's view model lookup in the same way. BindsModule binds
 * the instance into the HiltViewModelMap ViewModel map under its full class name, and KeyModule
 * adds that name to the HiltViewModelMap.KeySet string set.
 */
package com.meldalor.superexpress.impl.fon.ui.viewmodel;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class SuperexpressViewModel_HiltModules {
  private SuperexpressViewModel_HiltModules() {
  }

  @dagger.Module
  @SuppressWarnings("rawtypes")
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.meldalor.superexpress.impl.fon.ui.viewmodel.SuperexpressViewModel")
    @HiltViewModelMap
    public abstract ViewModel binds(SuperexpressViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    @SuppressWarnings("rawtypes")
    @HiltViewModelMap.KeySet
    public static String provide() {
      // Must equal the @StringKey value in BindsModule character for character, since both name
      // the same entry.
      return "com.meldalor.superexpress.impl.fon.ui.viewmodel.SuperexpressViewModel";
    }
  }
}
