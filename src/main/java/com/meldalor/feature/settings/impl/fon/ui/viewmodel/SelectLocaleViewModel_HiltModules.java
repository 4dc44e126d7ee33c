/*
 * Registers SelectLocaleViewModel with Hilt's view model lookup through two Dagger modules.
 * BindsModule maps the injected instance into the ViewModel map under the class's full name.
 * KeyModule adds that same name to the key set. Both strings must stay equal for the binding to be
 * found.
 */
package com.meldalor.feature.settings.impl.fon.ui.viewmodel;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class SelectLocaleViewModel_HiltModules {
  private SelectLocaleViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.meldalor.feature.settings.impl.fon.ui.viewmodel.SelectLocaleViewModel")
    @HiltViewModelMap
    public abstract ViewModel binds(SelectLocaleViewModel viewModel);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    @HiltViewModelMap.KeySet
    public static String provide() {
      return "com.meldalor.feature.settings.impl.fon.ui.viewmodel.SelectLocaleViewModel";
    }
  }
}
