/*
 * Makes PictureInPictureViewModel known to Hilt's view model lookup. BindsModule binds the view
 * model into the ViewModel map under a string key, and KeyModule adds the same string to the key
 * set, so the two strings must stay identical. The private constructors keep the outer holder and
 * both modules from being instantiated from outside.
 */
package com.meldalor.event.impl.ui.viewmodel;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class PictureInPictureViewModel_HiltModules {
  private PictureInPictureViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.meldalor.event.impl.ui.viewmodel.PictureInPictureViewModel")
    @HiltViewModelMap
    public abstract ViewModel binds(PictureInPictureViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    @HiltViewModelMap.KeySet
    public static String provide() {
      return "com.meldalor.event.impl.ui.viewmodel.PictureInPictureViewModel";
    }
  }
}
