/*
 * Registers MyBetsViewModel with Hilt's view-model lookup. KeyModule adds the class name to a key
 * set, and BindsModule maps the same string to the view model in a ViewModel map. Both strings
 * must match exactly for the lookup to succeed.
 */
package com.meldalor.feature.mybets.impl.ui.viewmodel;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class MyBetsViewModel_HiltModules {
  /**
   * Private constructors here and in KeyModule and BindsModule stop instances being made; only
   * static or abstract members are used.
   */
  private MyBetsViewModel_HiltModules() {
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    @HiltViewModelMap.KeySet
    public static String provide() {
      // Must equal the @StringKey value in BindsModule character for character.
      return "com.meldalor.feature.mybets.impl.ui.viewmodel.MyBetsViewModel";
    }
  }

  @dagger.Module
  public abstract static  class BindsModule {
    private BindsModule() {
    }

    /**
     * Exposes MyBetsViewModel as a plain ViewModel under the class-name key.
     */
    @Binds
    @IntoMap
    @StringKey("com.meldalor.feature.mybets.impl.ui.viewmodel.MyBetsViewModel")
    @HiltViewModelMap
    public abstract ViewModel binds(MyBetsViewModel vm);
  }
}
