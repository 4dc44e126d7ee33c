/*
 * Registers DrawerViewModel with Hilt through two Dagger modules: BindsModule places it in the
 * ViewModel map under its class-name key, and KeyModule adds that same name to the key set.
 */
package com.meldalor.drawer.impl.ui.viewmodel;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class DrawerViewModel_HiltModules {
  private DrawerViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.meldalor.drawer.impl.ui.viewmodel.DrawerViewModel")
    @HiltViewModelMap
    public abstract ViewModel binds(DrawerViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    @HiltViewModelMap.KeySet
    public static String provide() {
      // Must stay identical to the StringKey above, or the key-set entry and the map entry no
      // longer match.
      return "com.meldalor.drawer.impl.ui.viewmodel.DrawerViewModel";
    }
  }
}
