/*
 * Registers the send-code view model with Hilt through two Dagger modules: BindsModule puts the
 * class into the ViewModel map under its qualified class name, and KeyModule adds that same name
 * to the key set.
 */
package com.solrerix.ui.password_recovery.impl.sendcode;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class PasswordRecoverySendCodeViewModel_HiltModules {
  private PasswordRecoverySendCodeViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * The map key must match the string KeyModule provides, so that both collections name the same
     * class.
     */
    @Binds
    @IntoMap
    @StringKey("com.solrerix.ui.password_recovery.impl.sendcode.PasswordRecoverySendCodeViewModel")
    @HiltViewModelMap
    public abstract ViewModel binds(PasswordRecoverySendCodeViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    @HiltViewModelMap.KeySet
    public static String provide() {
      return "com.solrerix.ui.password_recovery.impl.sendcode.PasswordRecoverySendCodeViewModel";
    }
  }
}
