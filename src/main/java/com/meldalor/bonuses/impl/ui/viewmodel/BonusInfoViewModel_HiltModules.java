/*
 * Registers BonusInfoViewModel with Hilt's view model map under its fully qualified class name,
 * using one module that binds the instance and another that contributes its key.
 */
package com.meldalor.bonuses.impl.ui.viewmodel;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class BonusInfoViewModel_HiltModules {
  private BonusInfoViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * This key and the string returned by KeyModule.provide are the same literal, and changing one
     * without the other makes them disagree.
     */
    @Binds
    @IntoMap
    @StringKey("com.meldalor.bonuses.impl.ui.viewmodel.BonusInfoViewModel")
    @HiltViewModelMap
    public abstract ViewModel binds(BonusInfoViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    @HiltViewModelMap.KeySet
    public static String provide() {
      return "com.meldalor.bonuses.impl.ui.viewmodel.BonusInfoViewModel";
    }
  }
}
