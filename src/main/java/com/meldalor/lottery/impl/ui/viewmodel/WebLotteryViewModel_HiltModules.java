/*
 * Registers WebLotteryViewModel with Hilt's view-model lookup through two Dagger modules, both of
 * which use the class's fully qualified name as a string.
 */
package com.meldalor.lottery.impl.ui.viewmodel;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class WebLotteryViewModel_HiltModules {
  private WebLotteryViewModel_HiltModules() {
  }

  @dagger.Module
  public static abstract class BindsModule {
    private BindsModule() {
    }

    /**
     * Adds the view model to a ViewModel map under that name; the key must match the string from
     * KeyModule exactly.
     */
    @Binds
    @IntoMap
    @StringKey("com.meldalor.lottery.impl.ui.viewmodel.WebLotteryViewModel")
    @HiltViewModelMap
    public abstract ViewModel binds(WebLotteryViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    @HiltViewModelMap.KeySet
    public static String provide() {
      return "com.meldalor.lottery.impl.ui.viewmodel.WebLotteryViewModel";
    }
  }
}
