/*
 * Supplies the Watcher view of a bet preferences controller to Dagger. get() takes a controller
 * from the provider and maps it through
 * BetPreferencesControllerModule.Companion.providePreferencesWatcher. It mirrors the Consumer and
 * Updater factories but returns a different view type.
 */
package com.meldalor.betting.commons.di;

import com.meldalor.betting.api.domain.controller.IBetPreferencesController;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class BetPreferencesControllerModule_Companion_ProvidePreferencesWatcherFactory implements Factory<IBetPreferencesController.Watcher> {
  /**
   * Each get() call asks this provider for a controller before mapping it to a Watcher.
   */
  private final Provider<IBetPreferencesController> betPreferencesControllerProvider;

  public BetPreferencesControllerModule_Companion_ProvidePreferencesWatcherFactory(
      Provider<IBetPreferencesController> betPreferencesControllerProvider) {
    this.betPreferencesControllerProvider = betPreferencesControllerProvider;
  }

  @Override
  public IBetPreferencesController.Watcher get() {
    return providePreferencesWatcher(betPreferencesControllerProvider.get());
  }

  public static BetPreferencesControllerModule_Companion_ProvidePreferencesWatcherFactory create(
      Provider<IBetPreferencesController> betPreferencesControllerProvider) {
    return new BetPreferencesControllerModule_Companion_ProvidePreferencesWatcherFactory(betPreferencesControllerProvider);
  }

  public static IBetPreferencesController.Watcher providePreferencesWatcher(
      IBetPreferencesController betPreferencesController) {
    // A null result from the companion function fails here with a NullPointerException, so a null
    // Watcher is never returned.
    return Preconditions.checkNotNullFromProvides(BetPreferencesControllerModule.Companion.providePreferencesWatcher(betPreferencesController));
  }
}
