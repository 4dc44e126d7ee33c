/*
 * Registers CouponHistoryViewModel with Hilt's view model lookup through two Dagger modules.
 * BindsModule puts the view model into a ViewModel map, and KeyModule adds the same name to a key
 * set.
 */
package com.meldalor.history.impl.ui.viewmodel;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

/** Generated class. */
public final class CouponHistoryViewModel_HiltModules {
  private CouponHistoryViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * This map key must equal the string returned by KeyModule.provide(), and both use the fully
     * qualified class name.
     */
    @Binds
    @IntoMap
    @StringKey("com.meldalor.history.impl.ui.viewmodel.CouponHistoryViewModel")
    @HiltViewModelMap
    public abstract ViewModel binds(CouponHistoryViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    @HiltViewModelMap.KeySet
    public static String provide() {
      return "com.meldalor.history.impl.ui.viewmodel.CouponHistoryViewModel";
    }
  }
}
