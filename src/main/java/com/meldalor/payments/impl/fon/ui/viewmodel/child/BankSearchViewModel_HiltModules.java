/*
 * Registers BankSearchViewModel with Hilt's view model lookup. BindsModule maps it into the
 * ViewModel map under its fully qualified class name, and KeyModule adds that name to the key set.
 */
package com.meldalor.payments.impl.fon.ui.viewmodel.child;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class BankSearchViewModel_HiltModules {
  private BankSearchViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * This StringKey must stay the same literal as the value returned by KeyModule.provide, or the
     * map entry and the key set will no longer match.
     */
    @Binds
    @IntoMap
    @StringKey("com.meldalor.payments.impl.fon.ui.viewmodel.child.BankSearchViewModel")
    @HiltViewModelMap
    public abstract ViewModel binds(BankSearchViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    @HiltViewModelMap.KeySet
    public static String provide() {
      return "com.meldalor.payments.impl.fon.ui.viewmodel.child.BankSearchViewModel";
    }
  }
}
