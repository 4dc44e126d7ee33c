/*
 * Registers PaymentsFavSumsSettingsViewModel with Hilt's view model lookup through two Dagger
 * modules. BindsModule puts the view model into a ViewModel map under its fully qualified class
 * name, and KeyModule adds that same name to a key set.
 */
package com.meldalor.payments.impl.fon.ui.viewmodel;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class PaymentsFavSumsSettingsViewModel_HiltModules {
  private PaymentsFavSumsSettingsViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * The StringKey here and the string returned by KeyModule.provide are the same literal;
     * changing one without the other leaves the map entry and the key set out of step.
     */
    @Binds
    @IntoMap
    @StringKey("com.meldalor.payments.impl.fon.ui.viewmodel.PaymentsFavSumsSettingsViewModel")
    @HiltViewModelMap
    public abstract ViewModel binds(PaymentsFavSumsSettingsViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    @HiltViewModelMap.KeySet
    public static String provide() {
      return "com.meldalor.payments.impl.fon.ui.viewmodel.PaymentsFavSumsSettingsViewModel";
    }
  }
}
