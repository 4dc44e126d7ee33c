/*
 * Registers PasswordRecoveryCreateProcessViewModel with Hilt's ViewModel lookup under its fully
 * qualified class name. KeyModule adds that name to the key set, and BindsModule maps the same
 * name to the injected ViewModel.
 */
package com.solrerix.ui.password_recovery.impl.createprocess;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class PasswordRecoveryCreateProcessViewModel_HiltModules {
  /**
   * Serves only as a container for the nested modules and is never instantiated.
   */
  private PasswordRecoveryCreateProcessViewModel_HiltModules() {
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    @HiltViewModelMap.KeySet
    public static String provide() {
      // Must match the StringKey in BindsModule character for character, or the key set would name
      // a ViewModel with no map entry.
      return "com.solrerix.ui.password_recovery.impl.createprocess.PasswordRecoveryCreateProcessViewModel";
    }
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.solrerix.ui.password_recovery.impl.createprocess.PasswordRecoveryCreateProcessViewModel")
    @HiltViewModelMap
    public abstract ViewModel binds(PasswordRecoveryCreateProcessViewModel vm);
  }
}
