/*
 * Registers PinLockViewModel for Hilt's view model creation. BindsModule maps the view model into
 * the ViewModel multibinding under its fully qualified class name, and KeyModule contributes that
 * same name to the key set, so the two strings must match.
 */
package com.meldalor.pinsettings.impl.ui.viewmodel;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class PinLockViewModel_HiltModules {
  private PinLockViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.meldalor.pinsettings.impl.ui.viewmodel.PinLockViewModel")
    @HiltViewModelMap
    public abstract ViewModel binds(PinLockViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    @HiltViewModelMap.KeySet
    public static String provide() {
      return "com.meldalor.pinsettings.impl.ui.viewmodel.PinLockViewModel";
    }
  }
}
