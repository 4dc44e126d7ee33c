/*
 * Registers BetSettingsDialogViewModel with Hilt's view-model machinery. The KeyModule string and
 * the BindsModule map key must match exactly, otherwise the view model cannot be looked up.
 */
package com.meldalor.betting.impl.ui.viewmodel;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class BetSettingsDialogViewModel_HiltModules {
  private BetSettingsDialogViewModel_HiltModules() {
  }

  /**
   * Puts the view model's fully qualified class name into Hilt's view-model key set.
   */
  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    @HiltViewModelMap.KeySet
    public static String provide() {
      return "com.meldalor.betting.impl.ui.viewmodel.BetSettingsDialogViewModel";
    }
  }

  /**
   * Binds the view model into the string-keyed ViewModel map under that same name.
   */
  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.meldalor.betting.impl.ui.viewmodel.BetSettingsDialogViewModel")
    @HiltViewModelMap
    public abstract ViewModel binds(BetSettingsDialogViewModel vm);
  }
}
