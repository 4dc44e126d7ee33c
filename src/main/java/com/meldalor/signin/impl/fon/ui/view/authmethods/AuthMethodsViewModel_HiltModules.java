/*
 * Registers AuthMethodsViewModel with Hilt's view model support: BindsModule puts it into the
 * ViewModel map under its fully qualified class name, and KeyModule adds that same name to the key
 * set. Both strings are identical and must stay in step with the class's actual name.
 */
package com.meldalor.signin.impl.fon.ui.view.authmethods;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class AuthMethodsViewModel_HiltModules {
  private AuthMethodsViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.meldalor.signin.impl.fon.ui.view.authmethods.AuthMethodsViewModel")
    @HiltViewModelMap
    public abstract ViewModel binds(AuthMethodsViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    @HiltViewModelMap.KeySet
    public static String provide() {
      return "com.meldalor.signin.impl.fon.ui.view.authmethods.AuthMethodsViewModel";
    }
  }
}
