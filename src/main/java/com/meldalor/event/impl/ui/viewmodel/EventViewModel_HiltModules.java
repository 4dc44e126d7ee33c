/*
 * Makes EventViewModel known to Hilt's view model lookup in two halves that must agree.
 * BindsModule adds the view model to the ViewModel map under a string key, and KeyModule adds the
 * same string to the key set. The two strings are identical and must stay so.
 */
package com.meldalor.event.impl.ui.viewmodel;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class EventViewModel_HiltModules {
  private EventViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.meldalor.event.impl.ui.viewmodel.EventViewModel")
    @HiltViewModelMap
    public abstract ViewModel binds(EventViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    @HiltViewModelMap.KeySet
    public static String provide() {
      return "com.meldalor.event.impl.ui.viewmodel.EventViewModel";
    }
  }
}
