/*
 * Registers TicketViewModel with Hilt: BindsModule puts the instance into the view-model map keyed
 * by the class's full name, and KeyModule contributes that name to the key set.
 */
package com.meldalor.tickets.impl.fon.ui.viewmodel;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class TicketViewModel_HiltModules {
  private TicketViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * The key here must stay identical to the string from KeyModule.provide so the map and the key
     * set agree.
     */
    @Binds
    @IntoMap
    @StringKey("com.meldalor.tickets.impl.fon.ui.viewmodel.TicketViewModel")
    @HiltViewModelMap
    public abstract ViewModel binds(TicketViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    @HiltViewModelMap.KeySet
    public static String provide() {
      return "com.meldalor.tickets.impl.fon.ui.viewmodel.TicketViewModel";
    }
  }
}
