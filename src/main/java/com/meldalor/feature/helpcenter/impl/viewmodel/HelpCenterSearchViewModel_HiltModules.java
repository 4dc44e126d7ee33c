/*
 * Registers HelpCenterSearchViewModel with Hilt's view model lookup. BindsModule puts the instance
 * into a ViewModel map keyed by its fully qualified class name, and KeyModule contributes that
 * same name to a key set.
 */
package com.meldalor.feature.helpcenter.impl.viewmodel;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class HelpCenterSearchViewModel_HiltModules {
  private HelpCenterSearchViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.meldalor.feature.helpcenter.impl.viewmodel.HelpCenterSearchViewModel")
    @HiltViewModelMap
    public abstract ViewModel binds(HelpCenterSearchViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    @HiltViewModelMap.KeySet
    public static String provide() {
      // Must match BindsModule's StringKey exactly, or the key set and the map refer to different
      // view models.
      return "com.meldalor.feature.helpcenter.impl.viewmodel.HelpCenterSearchViewModel";
    }
  }
}
