/*
 * Registers SessionLimitsViewModel with Hilt's view model lookup. BindsModule adds the concrete
 * instance to a ViewModel map keyed by its fully qualified class name. KeyModule puts that same
 * name in the key set.
 */
package com.meldalor.responsiblegaming.commons.fon.ui.viewmodel;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class SessionLimitsViewModel_HiltModules {
  private SessionLimitsViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * This key must match the string in KeyModule.provide() and the class's actual name, or lookup
     * by key finds no entry.
     */
    @Binds
    @IntoMap
    @StringKey("com.meldalor.responsiblegaming.commons.fon.ui.viewmodel.SessionLimitsViewModel")
    @HiltViewModelMap
    public abstract ViewModel binds(SessionLimitsViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    @HiltViewModelMap.KeySet
    public static String provide() {
      return "com.meldalor.responsiblegaming.commons.fon.ui.viewmodel.SessionLimitsViewModel";
    }
  }
}
