/*
 * Registers PinSettingsViewModel with Hilt. BindsModule puts it into the ViewModel map under its
 * fully qualified class name, and KeyModule adds that name to the key set. Both modules have
 * private constructors, which keep them from being instantiated.
 */
package com.meldalor.pinsettings.impl.ui.viewmodel;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class PinSettingsViewModel_HiltModules {
  private PinSettingsViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.meldalor.pinsettings.impl.ui.viewmodel.PinSettingsViewModel")
    @HiltViewModelMap
    public abstract ViewModel binds(PinSettingsViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    @HiltViewModelMap.KeySet
    public static String provide() {
      return "com.meldalor.pinsettings.impl.ui.viewmodel.PinSettingsViewModel";
    }
  }
}
