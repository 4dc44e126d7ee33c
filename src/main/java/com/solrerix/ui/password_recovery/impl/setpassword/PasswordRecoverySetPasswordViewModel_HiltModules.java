/*
 * Registers the set-password view model with Hilt: BindsModule enters it in the ViewModel map
 * under its qualified class name, and KeyModule adds the same name to the key set.
 */
package com.solrerix.ui.password_recovery.impl.setpassword;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class PasswordRecoverySetPasswordViewModel_HiltModules {
  /**
   * The private constructor keeps this outer class from being instantiated; it only groups the two
   * nested modules.
   */
  private PasswordRecoverySetPasswordViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.solrerix.ui.password_recovery.impl.setpassword.PasswordRecoverySetPasswordViewModel")
    @HiltViewModelMap
    public abstract ViewModel binds(PasswordRecoverySetPasswordViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    @HiltViewModelMap.KeySet
    public static String provide() {
      return "com.solrerix.ui.password_recovery.impl.setpassword.PasswordRecoverySetPasswordViewModel";
    }
  }
}
