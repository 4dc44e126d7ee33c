/*
 * Supplies the Consumer view of a bet preferences controller to Dagger. get() takes a controller
 * from the stored provider and passes it to
 * BetPreferencesControllerModule.Companion.providePreferencesConsumer, and the result is checked
 * for null before it is returned.
 */
package com.meldalor.betting.commons.di;

import com.meldalor.betting.api.domain.controller.IBetPreferencesController;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class BetPreferencesControllerModule_Companion_ProvidePreferencesConsumerFactory implements Factory<IBetPreferencesController.Consumer> {
  /**
   * Stores a provider rather than a controller, so no controller is looked up until get() runs.
   */
  private final Provider<IBetPreferencesController> betPreferencesControllerProvider;

  public BetPreferencesControllerModule_Companion_ProvidePreferencesConsumerFactory(
      Provider<IBetPreferencesController> betPreferencesControllerProvider) {
    this.betPreferencesControllerProvider = betPreferencesControllerProvider;
  }

  @Override
  public IBetPreferencesController.Consumer get() {
    return providePreferencesConsumer(betPreferencesControllerProvider.get());
  }

  public static BetPreferencesControllerModule_Companion_ProvidePreferencesConsumerFactory create(
      Provider<IBetPreferencesController> betPreferencesControllerProvider) {
    return new BetPreferencesControllerModule_Companion_ProvidePreferencesConsumerFactory(betPreferencesControllerProvider);
  }

  public static IBetPreferencesController.Consumer providePreferencesConsumer(
      IBetPreferencesController betPreferencesController) {
    // checkNotNullFromProvides throws a NullPointerException when the companion function returns
    // null, so callers never receive a null Consumer.
    return Preconditions.checkNotNullFromProvides(BetPreferencesControllerModule.Companion.providePreferencesConsumer(betPreferencesController));
  }
}
