/*
 * Registers BettingHistoryViewModel with Hilt's view model lookup through two Dagger modules:
 * BindsModule maps the fully qualified class name to the injected view model, and KeyModule adds
 * that name to the key set, so both carry the same string.
 */
package com.solrerix.bets.impl.ui.viewmodel;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class BettingHistoryViewModel_HiltModules {
  private BettingHistoryViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.solrerix.bets.impl.ui.viewmodel.BettingHistoryViewModel")
    @HiltViewModelMap
    public abstract ViewModel binds(BettingHistoryViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    @HiltViewModelMap.KeySet
    public static String provide() {
      return "com.solrerix.bets.impl.ui.viewmodel.BettingHistoryViewModel";
    }
  }
}
