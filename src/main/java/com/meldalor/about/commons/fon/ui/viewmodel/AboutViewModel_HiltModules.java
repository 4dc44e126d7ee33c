/*
 * Registers AboutViewModel with Hilt's view-model lookup: BindsModule puts it into a map keyed by
 * its class name, and KeyModule adds the same name to a key set.
 */
package com.meldalor.about.commons.fon.ui.viewmodel;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class AboutViewModel_HiltModules {
  private AboutViewModel_HiltModules() {
  }

  @Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.meldalor.about.commons.fon.ui.viewmodel.AboutViewModel")
    @HiltViewModelMap
    public abstract ViewModel binds(AboutViewModel viewModel);
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    @HiltViewModelMap.KeySet
    public static String provide() {
      return "com.meldalor.about.commons.fon.ui.viewmodel.AboutViewModel";
    }
  }
}
