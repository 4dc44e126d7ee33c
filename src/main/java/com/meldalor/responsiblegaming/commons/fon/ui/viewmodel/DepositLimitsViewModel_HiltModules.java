/*
 * Registers DepositLimitsViewModel with Hilt's view model lookup. BindsModule puts the concrete
 * instance into a ViewModel map under its fully qualified class name. KeyModule contributes that
 * same name to the key set.
 */
package com.meldalor.responsiblegaming.commons.fon.ui.viewmodel;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class DepositLimitsViewModel_HiltModules {
  private DepositLimitsViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * This key must equal the string returned by KeyModule.provide() and the class's real name, or
     * the map entry and the key set no longer match.
     */
    @Binds
    @IntoMap
    @StringKey("com.meldalor.responsiblegaming.commons.fon.ui.viewmodel.DepositLimitsViewModel")
    @HiltViewModelMap
    public abstract ViewModel binds(DepositLimitsViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    @HiltViewModelMap.KeySet
    public static String provide() {
      return "com.meldalor.responsiblegaming.commons.fon.ui.viewmodel.DepositLimitsViewModel";
    }
  }
}
