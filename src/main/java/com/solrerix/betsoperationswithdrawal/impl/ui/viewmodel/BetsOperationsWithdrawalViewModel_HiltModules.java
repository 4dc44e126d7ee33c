/*
 * Registers BetsOperationsWithdrawalViewModel with Hilt's view model lookup through two nested
 * Dagger modules. BindsModule puts the view model into a ViewModel map, and KeyModule adds a
 * string to a key set. Both use the view model's fully qualified class name as the key.
 */
package com.solrerix.betsoperationswithdrawal.impl.ui.viewmodel;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class BetsOperationsWithdrawalViewModel_HiltModules {
  /**
   * Private constructor, because the outer class only groups the modules.
   */
  private BetsOperationsWithdrawalViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.solrerix.betsoperationswithdrawal.impl.ui.viewmodel.BetsOperationsWithdrawalViewModel")
    @HiltViewModelMap
    public abstract ViewModel binds(BetsOperationsWithdrawalViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    @HiltViewModelMap.KeySet
    public static String provide() {
        return "com.solrerix.betsoperationswithdrawal.impl.ui.viewmodel.BetsOperationsWithdrawalViewModel";
    }
  }
}
