/*
 * Assembles BetSellUC objects for Dagger from seven dependencies: schedulers, a bet controller,
 * profile Consumer and Watcher views, bet preferences Watcher and Updater views, and a currency
 * formatter. create() and the constructor only store providers. get() resolves all seven and hands
 * them to newInstance, which calls the BetSellUC constructor.
 */
package com.meldalor.betting.commons.domain.usecase;

import com.meldalor.betting.api.domain.controller.IBetController;
import com.meldalor.betting.api.domain.controller.IBetPreferencesController;
import com.meldalor.core.commons.async.ISchedulerProvider;
import com.meldalor.core.money.api.domain.ICurrencyFormatter;
import com.meldalor.core.profile.api.domain.IProfileController;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BetSellUC_Factory implements Factory<BetSellUC> {
  private final Provider<ISchedulerProvider> schedulersProvider;

  private final Provider<IBetController> betControllerProvider;

  /**
   * The profile controller is injected through two separate views, Consumer here and Watcher
   * further down, each with its own provider.
   */
  private final Provider<IProfileController.Consumer> profileConsumerProvider;

  /**
   * These types match the Watcher and Updater produced by the BetPreferencesControllerModule
   * factories, but this class requests them separately and does not tie them to one controller
   * object.
   */
  private final Provider<IBetPreferencesController.Watcher> betPreferencesWatcherProvider;

  private final Provider<IBetPreferencesController.Updater> betPreferencesUpdaterProvider;

  private final Provider<IProfileController.Watcher> profileWatcherProvider;

  private final Provider<ICurrencyFormatter> currencyFormatterProvider;

  public BetSellUC_Factory(Provider<ISchedulerProvider> schedulersProvider,
      Provider<IBetController> betControllerProvider,
      Provider<IProfileController.Consumer> profileConsumerProvider,
      Provider<IBetPreferencesController.Watcher> betPreferencesWatcherProvider,
      Provider<IBetPreferencesController.Updater> betPreferencesUpdaterProvider,
      Provider<IProfileController.Watcher> profileWatcherProvider,
      Provider<ICurrencyFormatter> currencyFormatterProvider) {
    this.schedulersProvider = schedulersProvider;
    this.betControllerProvider = betControllerProvider;
    this.profileConsumerProvider = profileConsumerProvider;
    this.betPreferencesWatcherProvider = betPreferencesWatcherProvider;
    this.betPreferencesUpdaterProvider = betPreferencesUpdaterProvider;
    this.profileWatcherProvider = profileWatcherProvider;
    this.currencyFormatterProvider = currencyFormatterProvider;
  }

  @Override
  public BetSellUC get() {
    // Providers are resolved in constructor parameter order. If any provider's get() throws, the
    // exception propagates and no BetSellUC is built. Each successful call yields a new object.
    return newInstance(schedulersProvider.get(), betControllerProvider.get(), profileConsumerProvider.get(), betPreferencesWatcherProvider.get(), betPreferencesUpdaterProvider.get(), profileWatcherProvider.get(), currencyFormatterProvider.get());
  }

  /**
   * This method resolves nothing, so it can be called before any dependency is available.
   */
  public static BetSellUC_Factory create(Provider<ISchedulerProvider> schedulersProvider,
      Provider<IBetController> betControllerProvider,
      Provider<IProfileController.Consumer> profileConsumerProvider,
      Provider<IBetPreferencesController.Watcher> betPreferencesWatcherProvider,
      Provider<IBetPreferencesController.Updater> betPreferencesUpdaterProvider,
      Provider<IProfileController.Watcher> profileWatcherProvider,
      Provider<ICurrencyFormatter> currencyFormatterProvider) {
    return new BetSellUC_Factory(schedulersProvider, betControllerProvider, profileConsumerProvider, betPreferencesWatcherProvider, betPreferencesUpdaterProvider, profileWatcherProvider, currencyFormatterProvider);
  }

  /**
   * Takes already resolved values in the same order as the BetSellUC constructor, so the use case
   * can be built without providers.
   */
  public static BetSellUC newInstance(ISchedulerProvider schedulersProvider,
      IBetController betController, IProfileController.Consumer profileConsumer,
      IBetPreferencesController.Watcher betPreferencesWatcher,
      IBetPreferencesController.Updater betPreferencesUpdater,
      IProfileController.Watcher profileWatcher, ICurrencyFormatter currencyFormatter) {
    return new BetSellUC(schedulersProvider, betController, profileConsumer, betPreferencesWatcher, betPreferencesUpdater, profileWatcher, currencyFormatter);
  }
}
