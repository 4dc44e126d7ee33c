/*
 * Registers MarkupViewModel with Hilt's view model lookup under its fully qualified class name.
 * BindsModule puts the instance into the string-keyed view model map, and KeyModule adds the same
 * string to the key set. The two strings are identical, so changing one without the other breaks
 * the pairing between the map and the set.
 */
package com.meldalor.markup.ui.viewmodel;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class MarkupViewModel_HiltModules {
  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.meldalor.markup.ui.viewmodel.MarkupViewModel")
    @HiltViewModelMap
    public abstract ViewModel binds(MarkupViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    @HiltViewModelMap.KeySet
    public static String provide() {
      return "com.meldalor.markup.ui.viewmodel.MarkupViewModel";
    }
  }

  private MarkupViewModel_HiltModules() {
  }
}
