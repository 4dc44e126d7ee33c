/*
 * Produces an IBetSettingsUC from restriction, session, profile and preferences collaborators plus
 * currency conversion, formatting and AppFeatures, delegating construction to
 * BetSettingsUCModule.provideBetSettingsUC. An instance of this factory holds only Providers. Each
 * get resolves all eight of them and passes the values, in parameter order, to the static
 * proxyProvideBetSettingsUC, which calls the module and refuses a null result. The same proxy can
 * be called directly when the values are already at hand.
 */
package com.meldalor.betting.di.module;

import com.meldalor.betting.domain.controller.IPreferencesController;
import com.meldalor.betting.domain.usecase.betsettings.IBetSettingsUC;
import com.meldalor.data.controller.contract.ICurrencyConverter;
import com.meldalor.data.controller.contract.IProfileController;
import com.meldalor.data.controller.contract.ISessionController;
import com.meldalor.data.util.CurrencyFormatter;
import com.meldalor.data.wrapper.AppFeatures;
import com.meldalor.restriction.domain.agent.IRestrictionAgent;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class BetSettingsUCModule_ProvideBetSettingsUCFactory implements Factory<IBetSettingsUC> {
  private final BetSettingsUCModule module;

  private final Provider<IRestrictionAgent> restrictionAgentProvider;

  private final Provider<ISessionController.Watcher> sessionWatcherProvider;

  private final Provider<IProfileController.Watcher> profileWatcherProvider;

  /**
   * Preferences arrive through two separate Providers, a Watcher and an Updater, which the module
   * receives as distinct arguments; session and profile are supplied only as Watchers here.
   */
  private final Provider<IPreferencesController.Watcher> preferencesWatcherProvider;

  private final Provider<IPreferencesController.Updater> preferencesUpdaterProvider;

  private final Provider<ICurrencyConverter> currencyConverterProvider;

  private final Provider<CurrencyFormatter> currencyFormatterProvider;

  private final Provider<AppFeatures> appFeaturesProvider;

  public BetSettingsUCModule_ProvideBetSettingsUCFactory(BetSettingsUCModule module,
      Provider<IRestrictionAgent> restrictionAgentProvider,
      Provider<ISessionController.Watcher> sessionWatcherProvider,
      Provider<IProfileController.Watcher> profileWatcherProvider,
      Provider<IPreferencesController.Watcher> preferencesWatcherProvider,
      Provider<IPreferencesController.Updater> preferencesUpdaterProvider,
      Provider<ICurrencyConverter> currencyConverterProvider,
      Provider<CurrencyFormatter> currencyFormatterProvider,
      Provider<AppFeatures> appFeaturesProvider) {
    // The constructor stores references and calls none of the Providers, so building the factory
    // cannot fail because a dependency is unavailable; such failures appear on the first get.
    this.module = module;
    this.restrictionAgentProvider = restrictionAgentProvider;
    this.sessionWatcherProvider = sessionWatcherProvider;
    this.profileWatcherProvider = profileWatcherProvider;
    this.preferencesWatcherProvider = preferencesWatcherProvider;
    this.preferencesUpdaterProvider = preferencesUpdaterProvider;
    this.currencyConverterProvider = currencyConverterProvider;
    this.currencyFormatterProvider = currencyFormatterProvider;
    this.appFeaturesProvider = appFeaturesProvider;
  }

  @Override
  public IBetSettingsUC get() {
    // Providers are called left to right, restriction agent first and AppFeatures last. A Provider
    // that throws stops the chain, and the module method is then never invoked.
    return proxyProvideBetSettingsUC(module, restrictionAgentProvider.get(), sessionWatcherProvider.get(), profileWatcherProvider.get(), preferencesWatcherProvider.get(), preferencesUpdaterProvider.get(), currencyConverterProvider.get(), currencyFormatterProvider.get(), appFeaturesProvider.get());
  }

  public static BetSettingsUCModule_ProvideBetSettingsUCFactory create(BetSettingsUCModule module,
      Provider<IRestrictionAgent> restrictionAgentProvider,
      Provider<ISessionController.Watcher> sessionWatcherProvider,
      Provider<IProfileController.Watcher> profileWatcherProvider,
      Provider<IPreferencesController.Watcher> preferencesWatcherProvider,
      Provider<IPreferencesController.Updater> preferencesUpdaterProvider,
      Provider<ICurrencyConverter> currencyConverterProvider,
      Provider<CurrencyFormatter> currencyFormatterProvider,
      Provider<AppFeatures> appFeaturesProvider) {
    // Static alternative to the constructor with the identical parameter order; each call returns
    // a fresh factory.
    return new BetSettingsUCModule_ProvideBetSettingsUCFactory(module, restrictionAgentProvider, sessionWatcherProvider, profileWatcherProvider, preferencesWatcherProvider, preferencesUpdaterProvider, currencyConverterProvider, currencyFormatterProvider, appFeaturesProvider);
  }

  public static IBetSettingsUC proxyProvideBetSettingsUC(BetSettingsUCModule module,
      IRestrictionAgent restrictionAgent, ISessionController.Watcher sessionWatcher,
      IProfileController.Watcher profileWatcher,
      IPreferencesController.Watcher preferencesWatcher,
      IPreferencesController.Updater preferencesUpdater, ICurrencyConverter currencyConverter,
      CurrencyFormatter currencyFormatter, AppFeatures appFeatures) {
    // A null from provideBetSettingsUC becomes a NullPointerException with this message, so
    // consumers of IBetSettingsUC obtained here never receive null.
    return Preconditions.checkNotNull(module.provideBetSettingsUC(restrictionAgent, sessionWatcher, profileWatcher, preferencesWatcher, preferencesUpdater, currencyConverter, currencyFormatter, appFeatures), "Cannot return null from a non-@Nullable @Provides method");
  }
}
