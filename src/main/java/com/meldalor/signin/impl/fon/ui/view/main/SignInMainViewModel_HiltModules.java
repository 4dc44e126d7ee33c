/*
 * Registers SignInMainViewModel with Hilt: KeyModule contributes its fully qualified class name to
 * the ViewModel key set, and BindsModule binds the ViewModel into the map under that same name.
 */
package com.meldalor.signin.impl.fon.ui.view.main;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class SignInMainViewModel_HiltModules {
  private SignInMainViewModel_HiltModules() {
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    @HiltViewModelMap.KeySet
    public static String provide() {
      // Has to equal the StringKey on binds below, since the key set entry and the map entry are
      // matched by this string.
      return "com.meldalor.signin.impl.fon.ui.view.main.SignInMainViewModel";
    }
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.meldalor.signin.impl.fon.ui.view.main.SignInMainViewModel")
    @HiltViewModelMap
    public abstract ViewModel binds(SignInMainViewModel vm);
  }
}
