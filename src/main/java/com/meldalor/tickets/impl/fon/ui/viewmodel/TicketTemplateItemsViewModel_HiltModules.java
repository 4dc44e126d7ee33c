/*
 * Registers TicketTemplateItemsViewModel with Hilt's view-model lookup. BindsModule adds the
 * injected instance to the view-model map under the class's full name, and KeyModule adds that
 * same name to the key set.
 */
package com.meldalor.tickets.impl.fon.ui.viewmodel;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class TicketTemplateItemsViewModel_HiltModules {
  private TicketTemplateItemsViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * This string key must equal the one KeyModule.provide returns, or the map entry and the key
     * set would not match.
     */
    @Binds
    @IntoMap
    @StringKey("com.meldalor.tickets.impl.fon.ui.viewmodel.TicketTemplateItemsViewModel")
    @HiltViewModelMap
    public abstract ViewModel binds(TicketTemplateItemsViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    @HiltViewModelMap.KeySet
    public static String provide() {
      return "com.meldalor.tickets.impl.fon.ui.viewmodel.TicketTemplateItemsViewModel";
    }
  }
}
