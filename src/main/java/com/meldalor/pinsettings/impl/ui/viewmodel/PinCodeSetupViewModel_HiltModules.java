/*
 * Registers PinCodeSetupViewModel with Hilt's view model lookup. BindsModule adds the view model
 * to the map of ViewModel bindings under its fully qualified class name, and KeyModule adds that
 * same name to the key set. The two strings must stay identical for the two entries to match.
 */
package com.meldalor.pinsettings.impl.ui.viewmodel;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class PinCodeSetupViewModel_HiltModules {
  private PinCodeSetupViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.meldalor.pinsettings.impl.ui.viewmodel.PinCodeSetupViewModel")
    @HiltViewModelMap
    public abstract ViewModel binds(PinCodeSetupViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    @HiltViewModelMap.KeySet
    public static String provide() {
      return "com.meldalor.pinsettings.impl.ui.viewmodel.PinCodeSetupViewModel";
    }
  }
}
