/*
 * Creates SuperexpressBetUC from six dependencies: the main superexpress use case, the session
 * controller, a profile watcher, and the watcher, consumer and updater views of the bet
 * preferences controller. Each is held as a Provider and resolved only inside get(), so creating
 * the factory creates none of the dependencies. get(), create and newInstance all pass their
 * arguments in the same order as the SuperexpressBetUC constructor.
 */
package com.meldalor.superexpress.impl.fon.domain.usecase;

import com.meldalor.betting.api.domain.controller.IBetPreferencesController;
import com.meldalor.core.profile.api.domain.IProfileController;
import com.meldalor.core.session.api.domain.ISessionController;
import com.meldalor.superexpress.api.domain.usecase.ISuperexpressUC;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SuperexpressBetUC_Factory implements Factory<SuperexpressBetUC> {
  private final Provider<ISuperexpressUC> superexpressUCProvider;

  private final Provider<ISessionController> sessionControllerProvider;

  private final Provider<IProfileController.Watcher> profileWatcherProvider;

  /**
   * The three bet-preference providers have separate nested types, so each role of the controller
   * is requested under its own binding.
   */
  private final Provider<IBetPreferencesController.Watcher> betPreferencesWatcherProvider;

  private final Provider<IBetPreferencesController.Consumer> betPreferencesConsumerProvider;

  private final Provider<IBetPreferencesController.Updater> betPreferencesUpdaterProvider;

  public SuperexpressBetUC_Factory(Provider<ISuperexpressUC> superexpressUCProvider,
      Provider<ISessionController> sessionControllerProvider,
      Provider<IProfileController.Watcher> profileWatcherProvider,
      Provider<IBetPreferencesController.Watcher> betPreferencesWatcherProvider,
      Provider<IBetPreferencesController.Consumer> betPreferencesConsumerProvider,
      Provider<IBetPreferencesController.Updater> betPreferencesUpdaterProvider) {
    this.superexpressUCProvider = superexpressUCProvider;
    this.sessionControllerProvider = sessionControllerProvider;
    this.profileWatcherProvider = profileWatcherProvider;
    this.betPreferencesWatcherProvider = betPreferencesWatcherProvider;
    this.betPreferencesConsumerProvider = betPreferencesConsumerProvider;
    this.betPreferencesUpdaterProvider = betPreferencesUpdaterProvider;
  }

  @Override
  public SuperexpressBetUC get() {
    // All six providers are read in order and a new SuperexpressBetUC is built on each call; this
    // factory holds no instance between calls.
    return newInstance(superexpressUCProvider.get(), sessionControllerProvider.get(), profileWatcherProvider.get(), betPreferencesWatcherProvider.get(), betPreferencesConsumerProvider.get(), betPreferencesUpdaterProvider.get());
  }

  /**
   * Static constructor of the factory itself; it only wraps the providers and resolves none of
   * them.
   */
  public static SuperexpressBetUC_Factory create(
      Provider<ISuperexpressUC> superexpressUCProvider,
      Provider<ISessionController> sessionControllerProvider,
      Provider<IProfileController.Watcher> profileWatcherProvider,
      Provider<IBetPreferencesController.Watcher> betPreferencesWatcherProvider,
      Provider<IBetPreferencesController.Consumer> betPreferencesConsumerProvider,
      Provider<IBetPreferencesController.Updater> betPreferencesUpdaterProvider) {
    return new SuperexpressBetUC_Factory(superexpressUCProvider, sessionControllerProvider, profileWatcherProvider, betPreferencesWatcherProvider, betPreferencesConsumerProvider, betPreferencesUpdaterProvider);
  }

  /**
   * Builds the use case straight from resolved objects; because each parameter has a distinct
   * type, passing them out of order fails to compile rather than miswiring.
   */
  public static SuperexpressBetUC newInstance(ISuperexpressUC superexpressUC,
      ISessionController sessionController, IProfileController.Watcher profileWatcher,
      IBetPreferencesController.Watcher betPreferencesWatcher,
      IBetPreferencesController.Consumer betPreferencesConsumer,
      IBetPreferencesController.Updater betPreferencesUpdater) {
    return new SuperexpressBetUC(superexpressUC, sessionController, profileWatcher, betPreferencesWatcher, betPreferencesConsumer, betPreferencesUpdater);
  }
}
