/*
 * Registers WorldCupViewModel with Hilt's view-model lookup. BindsModule adds the instance to a
 * ViewModel map keyed by the class's fully qualified name, and KeyModule adds that same name to
 * the key set.
 */
package com.solrerix.worldcup.impl.fon.ui.viewmodel;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class WorldCupViewModel_HiltModules {
  private WorldCupViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * The string key must equal the one returned by KeyModule.provide(), or the view model cannot
     * be found.
     */
    @Binds
    @IntoMap
    @StringKey("com.solrerix.worldcup.impl.fon.ui.viewmodel.WorldCupViewModel")
    @HiltViewModelMap
    public abstract ViewModel binds(WorldCupViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    @HiltViewModelMap.KeySet
    public static String provide() {
      return "com.solrerix.worldcup.impl.fon.ui.viewmodel.WorldCupViewModel";
    }
  }
}
