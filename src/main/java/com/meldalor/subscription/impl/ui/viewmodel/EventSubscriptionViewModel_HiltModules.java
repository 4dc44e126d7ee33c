/*
 * Registers EventSubscriptionViewModel with Hilt's view model lookup through two Dagger modules.
 * BindsModule puts the view model into a map keyed by its fully qualified class name, and
 * KeyModule adds that same name to a key set. The two string literals must match exactly, or the
 * map entry and the key no longer line up.
 */
package com.meldalor.subscription.impl.ui.viewmodel;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class EventSubscriptionViewModel_HiltModules {
  private EventSubscriptionViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.meldalor.subscription.impl.ui.viewmodel.EventSubscriptionViewModel")
    @HiltViewModelMap
    public abstract ViewModel binds(EventSubscriptionViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    @HiltViewModelMap.KeySet
    public static String provide() {
      return "com.meldalor.subscription.impl.ui.viewmodel.EventSubscriptionViewModel";
    }
  }
}
