package com.meldalor.withdrawaltickets.impl.fon.ui.viewmodel;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

/**
 * Namespace for the modules that register WithdrawalTicketsViewModel. It is never instantiated.
 */
public final class WithdrawalTicketsViewModel_HiltModules {
  private WithdrawalTicketsViewModel_HiltModules() {
  }

  /**
   * A Dagger module to used to instantiate the annotated {@link WithdrawalTicketsViewModel} for the
   * multi-binding.
   */
  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * This key must match KeyModule.provide character for character, otherwise the registered key
     * and map entry will not line up.
     */
    @StringKey("com.meldalor.withdrawaltickets.impl.fon.ui.viewmodel.WithdrawalTicketsViewModel")
    @Binds
    @IntoMap
    @HiltViewModelMap
    public abstract ViewModel binds(WithdrawalTicketsViewModel vm);
  }

  /**
   * A Dagger module to used to provide the the set key for multi-binding the annotated {@link
   * WithdrawalTicketsViewModel} for injects.
   */
  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * Contributes the fully qualified class name to the key set, paired with the StringKey used in
     * BindsModule.
     */
    @Provides
    @IntoSet
    @HiltViewModelMap.KeySet
    public static String provide() {
      return "com.meldalor.withdrawaltickets.impl.fon.ui.viewmodel.WithdrawalTicketsViewModel";
    }
  }
}
