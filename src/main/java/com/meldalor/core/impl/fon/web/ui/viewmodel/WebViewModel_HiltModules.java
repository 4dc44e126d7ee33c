/*
 * Registers WebViewModel for Hilt's view model lookup. BindsModule puts it into a ViewModel map
 * under its fully qualified class name, and KeyModule adds that same name to a key set.
 */
package com.meldalor.core.impl.fon.web.ui.viewmodel;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class WebViewModel_HiltModules {
  private WebViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.meldalor.core.impl.fon.web.ui.viewmodel.WebViewModel")
    @HiltViewModelMap
    public abstract ViewModel binds(WebViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    @HiltViewModelMap.KeySet
    public static String provide() {
      // Must equal the StringKey on BindsModule.binds, because both entries name the same view
      // model.
      return "com.meldalor.core.impl.fon.web.ui.viewmodel.WebViewModel";
    }
  }
}
