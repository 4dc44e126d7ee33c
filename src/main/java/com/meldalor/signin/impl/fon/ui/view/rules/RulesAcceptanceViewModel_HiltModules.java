/*
 * Registers RulesAcceptanceViewModel for Hilt's view model lookup through two modules. BindsModule
 * puts the view model into the ViewModel map under its fully qualified class name, and KeyModule
 * adds that same name to the key set.
 */
package com.meldalor.signin.impl.fon.ui.view.rules;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class RulesAcceptanceViewModel_HiltModules {
  private RulesAcceptanceViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.meldalor.signin.impl.fon.ui.view.rules.RulesAcceptanceViewModel")
    @HiltViewModelMap
    public abstract ViewModel binds(RulesAcceptanceViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    @HiltViewModelMap.KeySet
    public static String provide() {
      // Must match the @StringKey in BindsModule character for character, or the key set and the
      // map entry will not line up.
      return "com.meldalor.signin.impl.fon.ui.view.rules.RulesAcceptanceViewModel";
    }
  }
}
