package com.meldalor.withdrawaltickets.impl.fon.ui.viewmodel;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

/**
 * Holds the two modules that register WithdrawalTicketViewModel. The private constructor keeps
 * this a namespace only.
 */
public final class WithdrawalTicketViewModel_HiltModules {
  private WithdrawalTicketViewModel_HiltModules() {
  }

  /**
   * A Dagger module to used to instantiate the annotated {@link WithdrawalTicketViewModel} for the
   * multi-binding.
   */
  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * The map key must equal the string in KeyModule.provide; a mismatch means the key set and the
     * view model map disagree and the view model cannot be looked up.
     */
    @StringKey("com.meldalor.withdrawaltickets.impl.fon.ui.viewmodel.WithdrawalTicketViewModel")
    @Binds
    @IntoMap
    @HiltViewModelMap
    public abstract ViewModel binds(WithdrawalTicketViewModel vm);
  }

  /**
   * A Dagger module to used to provide the the set key for multi-binding the annotated {@link
   * WithdrawalTicketViewModel} for injects.
   */
  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * Adds the fully qualified class name to a set of keys. It has to stay identical to the
     * StringKey on BindsModule.binds.
     */
    @Provides
    @IntoSet
    @HiltViewModelMap.KeySet
    public static String provide() {
      return "com.meldalor.withdrawaltickets.impl.fon.ui.viewmodel.WithdrawalTicketViewModel";
    }
  }
}
