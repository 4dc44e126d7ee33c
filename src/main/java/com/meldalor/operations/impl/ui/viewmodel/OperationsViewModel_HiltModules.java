/*
 * Registers OperationsViewModel with Hilt's view model lookup through two modules. BindsModule
 * puts it into a string-keyed map of ViewModel bindings, and KeyModule adds the same key to a set
 * of known keys.
 */
package com.meldalor.operations.impl.ui.viewmodel;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class OperationsViewModel_HiltModules {
  private OperationsViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * This map key must stay identical to the string KeyModule returns, or the two registrations
     * will not line up.
     */
    @Binds
    @IntoMap
    @StringKey("com.meldalor.operations.impl.ui.viewmodel.OperationsViewModel")
    @HiltViewModelMap
    public abstract ViewModel binds(OperationsViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    @HiltViewModelMap.KeySet
    public static String provide() {
      return "com.meldalor.operations.impl.ui.viewmodel.OperationsViewModel";
    }
  }
}
