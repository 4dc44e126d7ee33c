/*
 * Registers PromoViewModel for Hilt view model lookup through two Dagger modules that use the same
 * fully qualified class-name string.
 */
package com.meldalor.feature.promo.impl.ui.viewmodel;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class PromoViewModel_HiltModules {
  private PromoViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * Binds PromoViewModel into the view model map under its class name; this key must equal the
     * string KeyModule provides.
     */
    @Binds
    @IntoMap
    @StringKey("com.meldalor.feature.promo.impl.ui.viewmodel.PromoViewModel")
    @HiltViewModelMap
    public abstract ViewModel binds(PromoViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * Contributes the same class-name string to the set annotated with HiltViewModelMap.KeySet.
     */
    @Provides
    @IntoSet
    @HiltViewModelMap.KeySet
    public static String provide() {
      return "com.meldalor.feature.promo.impl.ui.viewmodel.PromoViewModel";
    }
  }
}
