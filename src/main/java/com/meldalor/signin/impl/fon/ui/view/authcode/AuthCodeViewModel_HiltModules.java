/*
 * Registers AuthCodeViewModel with Hilt's view model lookup through two nested modules.
 * BindsModule puts the view model into a map keyed by its fully qualified class name. KeyModule
 * adds that same name to a key set.
 */
package com.meldalor.signin.impl.fon.ui.view.authcode;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class AuthCodeViewModel_HiltModules {
  private AuthCodeViewModel_HiltModules() {
  }

  @Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.meldalor.signin.impl.fon.ui.view.authcode.AuthCodeViewModel")
    @HiltViewModelMap
    public abstract ViewModel binds(AuthCodeViewModel vm);
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
  @HiltViewModelMap.KeySet
  public static String provide() {
  // Must match the StringKey in BindsModule character for character, or the key set and the map
  // entry will not line up.
  return "com.meldalor.signin.impl.fon.ui.view.authcode.AuthCodeViewModel";
  }
  }
}
