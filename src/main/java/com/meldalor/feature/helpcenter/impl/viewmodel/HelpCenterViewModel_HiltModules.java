/*
 * Registers HelpCenterViewModel for Hilt's view model lookup. BindsModule adds the instance to a
 * ViewModel map under its fully qualified class name, and KeyModule adds the same name to a key
 * set.
 */
package com.meldalor.feature.helpcenter.impl.viewmodel;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class HelpCenterViewModel_HiltModules {
  private HelpCenterViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.meldalor.feature.helpcenter.impl.viewmodel.HelpCenterViewModel")
    @HiltViewModelMap
    public abstract ViewModel binds(HelpCenterViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    @HiltViewModelMap.KeySet
    public static String provide() {
      // Has to match BindsModule's StringKey exactly, since both entries must name the same view
      // model.
      return "com.meldalor.feature.helpcenter.impl.viewmodel.HelpCenterViewModel";
    }
  }
}
