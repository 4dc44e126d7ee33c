/*
 * Registers BettingWebViewModel with Hilt's view-model lookup: BindsModule binds the instance into
 * a String-keyed ViewModel map, and KeyModule adds the same key string to the key set, so the two
 * entries must carry identical text.
 */
package com.meldalor.betting.impl.ui.viewmodel;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class BettingWebViewModel_HiltModules {
  private BettingWebViewModel_HiltModules() {
  }

  @Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.meldalor.betting.impl.ui.viewmodel.BettingWebViewModel")
    @HiltViewModelMap
    public abstract ViewModel binds(BettingWebViewModel vm);
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    @HiltViewModelMap.KeySet
    public static String provide() {
      // Must match the StringKey on binds character for character, or the key set and the map fall
      // out of step.
      return "com.meldalor.betting.impl.ui.viewmodel.BettingWebViewModel";
    }
  }
}
