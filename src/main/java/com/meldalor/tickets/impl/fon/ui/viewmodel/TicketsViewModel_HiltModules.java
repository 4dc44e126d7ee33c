/*
 * Registers TicketsViewModel with Hilt: BindsModule places the instance in the view-model map
 * under the class's full name, and KeyModule adds the same name to the key set.
 */
package com.meldalor.tickets.impl.fon.ui.viewmodel;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class TicketsViewModel_HiltModules {
  private TicketsViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * The string key must stay equal to the one returned by KeyModule.provide so both
     * registrations refer to the same class.
     */
    @Binds
    @IntoMap
    @StringKey("com.meldalor.tickets.impl.fon.ui.viewmodel.TicketsViewModel")
    @HiltViewModelMap
    public abstract ViewModel binds(TicketsViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    @HiltViewModelMap.KeySet
    public static String provide() {
      return "com.meldalor.tickets.impl.fon.ui.viewmodel.TicketsViewModel";
    }
  }
}
