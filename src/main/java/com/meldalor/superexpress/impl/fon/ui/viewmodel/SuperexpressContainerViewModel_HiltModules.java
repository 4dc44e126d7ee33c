/*
 * Registers SuperexpressContainerViewModel for Hilt's view model lookup. BindsModule puts the
 * instance into the ViewModel map marked HiltViewModelMap, keyed by the class's full name.
 * KeyModule adds the same name to the string set marked HiltViewModelMap.KeySet. The @StringKey
 * value and the string returned by provide() must stay identical, so that the set entry names the
 * same map entry.
 */
package com.meldalor.superexpress.impl.fon.ui.viewmodel;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class SuperexpressContainerViewModel_HiltModules {
  private SuperexpressContainerViewModel_HiltModules() {
  }

  @dagger.Module
  @SuppressWarnings("rawtypes")
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.meldalor.superexpress.impl.fon.ui.viewmodel.SuperexpressContainerViewModel")
    @HiltViewModelMap
    public abstract ViewModel binds(SuperexpressContainerViewModel vm);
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
      return "com.meldalor.superexpress.impl.fon.ui.viewmodel.SuperexpressContainerViewModel";
    }
  }
}
