/*
 * Registers AppBlockingUpdateViewModel with Hilt through two Dagger modules. One binds it into the
 * ViewModel map under its class name, and the other adds that same name to the key set.
 */
package com.meldalor.appupdate.impl.ui.viewmodel;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class AppBlockingUpdateViewModel_HiltModules {
  /**
   * Private constructors here and in both modules stop instantiation; the modules are used only
   * for their annotated methods.
   */
  private AppBlockingUpdateViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.meldalor.appupdate.impl.ui.viewmodel.AppBlockingUpdateViewModel")
    @HiltViewModelMap
    public abstract ViewModel binds(AppBlockingUpdateViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    @HiltViewModelMap.KeySet
    public static String provide() {
      return "com.meldalor.appupdate.impl.ui.viewmodel.AppBlockingUpdateViewModel";
    }
  }
}
