/*
 * Registers BettingHistoryFilterViewModel with Hilt's view model lookup through two Dagger
 * modules. BindsModule maps its fully qualified class name to the injected view model, and
 * KeyModule adds the same name string to the key set.
 */
package com.solrerix.bets.impl.ui.viewmodel;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class BettingHistoryFilterViewModel_HiltModules {
  private BettingHistoryFilterViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.solrerix.bets.impl.ui.viewmodel.BettingHistoryFilterViewModel")
    @HiltViewModelMap
    public abstract ViewModel binds(BettingHistoryFilterViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    @HiltViewModelMap.KeySet
    public static String provide() {
      return "com.solrerix.bets.impl.ui.viewmodel.BettingHistoryFilterViewModel";
    }
  }
}
