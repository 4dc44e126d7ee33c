/*
 * Registers ChatViewModel with Hilt's view model lookup: BindsModule puts it into a ViewModel map
 * keyed by its class name, and KeyModule adds that same name to a key set.
 */
package com.meldalor.feature.chat.impl.ui.viewmodel;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class ChatViewModel_HiltModules {
  private ChatViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.meldalor.feature.chat.impl.ui.viewmodel.ChatViewModel")
    @HiltViewModelMap
    public abstract ViewModel binds(ChatViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    @HiltViewModelMap.KeySet
    public static String provide() {
      // Must equal the StringKey on binds so that the key set and the map name the same entry.
      return "com.meldalor.feature.chat.impl.ui.viewmodel.ChatViewModel";
    }
  }
}
