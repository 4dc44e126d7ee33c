/*
 * Supplies the Updater view of a bet preferences controller to Dagger. get() resolves a controller
 * from its provider and maps it through
 * BetPreferencesControllerModule.Companion.providePreferencesUpdater. The static method can be
 * called without a factory instance.
 */
package com.meldalor.betting.commons.di;

import com.meldalor.betting.api.domain.controller.IBetPreferencesController;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class BetPreferencesControllerModule_Companion_ProvidePreferencesUpdaterFactory implements Factory<IBetPreferencesController.Updater> {
  /**
   * The controller is resolved on each get() call, not when the factory is constructed.
   */
  private final Provider<IBetPreferencesController> betPreferencesControllerProvider;

  public BetPreferencesControllerModule_Companion_ProvidePreferencesUpdaterFactory(
      Provider<IBetPreferencesController> betPreferencesControllerProvider) {
    this.betPreferencesControllerProvider = betPreferencesControllerProvider;
  }

  @Override
  public IBetPreferencesController.Updater get() {
    return providePreferencesUpdater(betPreferencesControllerProvider.get());
  }

  public static BetPreferencesControllerModule_Companion_ProvidePreferencesUpdaterFactory create(
      Provider<IBetPreferencesController> betPreferencesControllerProvider) {
    return new BetPreferencesControllerModule_Companion_ProvidePreferencesUpdaterFactory(betPreferencesControllerProvider);
  }

  public static IBetPreferencesController.Updater providePreferencesUpdater(
      IBetPreferencesController betPreferencesController) {
    // A null from the companion function is turned into a NullPointerException here instead of
    // being handed to whatever injects the Updater.
    return Preconditions.checkNotNullFromProvides(BetPreferencesControllerModule.Companion.providePreferencesUpdater(betPreferencesController));
  }
}
