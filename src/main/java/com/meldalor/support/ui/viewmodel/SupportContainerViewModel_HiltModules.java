/*
 * Registers SupportContainerViewModel with Hilt's view-model lookup. BindsModule puts the view
 * model into a string-keyed map of ViewModel bindings, and KeyModule adds the same string to the
 * set of known keys. Both use the class's fully qualified name, so the two strings must stay
 * identical or the lookup will not match.
 */
package com.meldalor.support.ui.viewmodel;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class SupportContainerViewModel_HiltModules {
  private SupportContainerViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.meldalor.support.ui.viewmodel.SupportContainerViewModel")
    @HiltViewModelMap
    public abstract ViewModel binds(SupportContainerViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    @HiltViewModelMap.KeySet
    public static String provide() {
      return "com.meldalor.support.ui.viewmodel.SupportContainerViewModel";
    }
  }
}
