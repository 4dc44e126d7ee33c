/*
 * Registers TicketsCreationBlockedViewModel with Hilt's view-model lookup. BindsModule maps the
 * class's full name to the injected instance, and KeyModule adds that name to the key set.
 */
package com.meldalor.tickets.impl.fon.ui.viewmodel;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class TicketsCreationBlockedViewModel_HiltModules {
  private TicketsCreationBlockedViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * This key must match the string KeyModule.provide returns exactly, otherwise the map entry
     * and the key set disagree.
     */
    @Binds
    @IntoMap
    @StringKey("com.meldalor.tickets.impl.fon.ui.viewmodel.TicketsCreationBlockedViewModel")
    @HiltViewModelMap
    public abstract ViewModel binds(TicketsCreationBlockedViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    @HiltViewModelMap.KeySet
    public static String provide() {
      return "com.meldalor.tickets.impl.fon.ui.viewmodel.TicketsCreationBlockedViewModel";
    }
  }
}
