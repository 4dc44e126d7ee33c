/*
 * Registers HelpCenterArticleFeedbackViewModel with Hilt's view model lookup. BindsModule puts the
 * instance into a ViewModel map under its fully qualified class name, and KeyModule adds that same
 * name to a key set.
 */
package com.meldalor.feature.helpcenter.impl.viewmodel;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class HelpCenterArticleFeedbackViewModel_HiltModules {
  private HelpCenterArticleFeedbackViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.meldalor.feature.helpcenter.impl.viewmodel.HelpCenterArticleFeedbackViewModel")
    @HiltViewModelMap
    public abstract ViewModel binds(HelpCenterArticleFeedbackViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    @HiltViewModelMap.KeySet
    public static String provide() {
      // Must equal the StringKey on BindsModule.binds character for character, or the set entry
      // and the map entry name different view models.
      return "com.meldalor.feature.helpcenter.impl.viewmodel.HelpCenterArticleFeedbackViewModel";
    }
  }
}
