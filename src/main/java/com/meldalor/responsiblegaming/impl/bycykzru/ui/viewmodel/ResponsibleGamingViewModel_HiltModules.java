/*
 * Registers ResponsibleGamingViewModel with Hilt. BindsModule puts the view model into the view
 * model map under its fully qualified class name, and KeyModule adds the same name to the key set.
 * The two string keys must stay identical.
 */
package com.meldalor.responsiblegaming.impl.bycykzru.ui.viewmodel;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class ResponsibleGamingViewModel_HiltModules {
  /**
   * Private constructors keep the holder and both modules from being instantiated, so only their
   * annotated members are used.
   */
  private ResponsibleGamingViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.meldalor.responsiblegaming.impl.bycykzru.ui.viewmodel.ResponsibleGamingViewModel")
    @HiltViewModelMap
    public abstract ViewModel binds(ResponsibleGamingViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    @HiltViewModelMap.KeySet
    public static String provide() {
      return "com.meldalor.responsiblegaming.impl.bycykzru.ui.viewmodel.ResponsibleGamingViewModel";
    }
  }
}
