/*
 * Registers LineViewModel with Hilt's ViewModel lookup. BindsModule puts the instance into a map
 * keyed by the class's fully qualified name, and KeyModule adds that same name to the key set, so
 * both strings must stay identical.
 */
package com.meldalor.line.impl.fon.ui.viewmodel;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class LineViewModel_HiltModules {
  /**
   * The private constructor blocks instantiation; the class only groups the two modules.
   */
  private LineViewModel_HiltModules() {
  }

  @Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.meldalor.line.impl.fon.ui.viewmodel.LineViewModel")
    @HiltViewModelMap
    public abstract ViewModel binds(LineViewModel vm);
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    @HiltViewModelMap.KeySet
    public static String provide() {
      return "com.meldalor.line.impl.fon.ui.viewmodel.LineViewModel";
    }
  }
}
