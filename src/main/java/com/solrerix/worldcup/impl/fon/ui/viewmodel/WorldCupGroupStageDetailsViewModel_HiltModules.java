/*
 * Registers WorldCupGroupStageDetailsViewModel with Hilt. BindsModule maps its fully qualified
 * class name to the view model as a ViewModel, and KeyModule contributes the same name to the key
 * set. Both strings must stay identical to each other and to the class name, or the view model
 * cannot be resolved.
 */
package com.solrerix.worldcup.impl.fon.ui.viewmodel;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class WorldCupGroupStageDetailsViewModel_HiltModules {
  private WorldCupGroupStageDetailsViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.solrerix.worldcup.impl.fon.ui.viewmodel.WorldCupGroupStageDetailsViewModel")
    @HiltViewModelMap
    public abstract ViewModel binds(WorldCupGroupStageDetailsViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    @HiltViewModelMap.KeySet
    public static String provide() {
      return "com.solrerix.worldcup.impl.fon.ui.viewmodel.WorldCupGroupStageDetailsViewModel";
    }
  }
}
