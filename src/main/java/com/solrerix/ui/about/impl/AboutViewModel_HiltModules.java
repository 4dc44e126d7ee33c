/*
 * Registers AboutViewModel with Hilt's view-model lookup through two modules. KeyModule adds the
 * class-name string to the set of view-model keys. BindsModule puts AboutViewModel into the
 * ViewModel map under that same string. The outer class is only a container and cannot be
 * instantiated.
 */
package com.solrerix.ui.about.impl;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class AboutViewModel_HiltModules {
  private AboutViewModel_HiltModules() {
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    @HiltViewModelMap.KeySet
    public static String provide() {
      // Must equal the StringKey in BindsModule exactly; otherwise the key in the set would have
      // no matching map entry.
      return "com.solrerix.ui.about.impl.AboutViewModel";
    }
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.solrerix.ui.about.impl.AboutViewModel")
    @HiltViewModelMap
    public abstract ViewModel binds(AboutViewModel vm);
  }
}
