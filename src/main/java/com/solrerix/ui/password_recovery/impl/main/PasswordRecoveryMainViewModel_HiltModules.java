/*
 * Registers PasswordRecoveryMainViewModel with Hilt's view model lookup. BindsModule places the
 * instance in a map keyed by the class's fully qualified name, and KeyModule adds that same name
 * to a key set. The two literals must stay identical, or the key set and the map entry would no
 * longer match.
 */
package com.solrerix.ui.password_recovery.impl.main;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class PasswordRecoveryMainViewModel_HiltModules {
  private PasswordRecoveryMainViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.solrerix.ui.password_recovery.impl.main.PasswordRecoveryMainViewModel")
    @HiltViewModelMap
    public abstract ViewModel binds(PasswordRecoveryMainViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    @HiltViewModelMap.KeySet
    public static String provide() {
      return "com.solrerix.ui.password_recovery.impl.main.PasswordRecoveryMainViewModel";
    }
  }
}
