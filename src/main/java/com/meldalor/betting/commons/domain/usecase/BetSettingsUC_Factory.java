/*
 * Assembles BetSettingsUC objects for Dagger from thirteen dependencies. These cover session,
 * profile and bet preferences state, restriction features, runtime data, content, app features,
 * currency formatting and creation, fast-bet and favorite-stake limits, and app meta info. The
 * constructor and create() only store providers. get() resolves them all in parameter order and
 * passes the values to newInstance, which invokes the BetSettingsUC constructor.
 */
package com.meldalor.betting.commons.domain.usecase;

import com.meldalor.betting.api.domain.controller.IBetPreferencesController;
import com.meldalor.betting.api.domain.usecase.internal.provider.regular.limits.IFastBetLimitsProvider;
import com.meldalor.betting.api.domain.usecase.internal.provider.regular.limits.IFavoriteStakeLimitsProvider;
import com.meldalor.core.api.appinfo.IAppMetaInfo;
import com.meldalor.core.api.data.RuntimeData;
import com.meldalor.core.config.api.domain.IAppFeatures;
import com.meldalor.core.content.api.domain.IContentRepositoryRx;
import com.meldalor.core.currency.api.domain.ICurrencyFactory;
import com.meldalor.core.money.api.domain.ICurrencyFormatter;
import com.meldalor.core.profile.api.domain.IProfileController;
import com.meldalor.core.session.api.domain.ISessionController;
import com.meldalor.restrictions.api.domain.agent.IRestrictionFeaturesAgent;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BetSettingsUC_Factory implements Factory<BetSettingsUC> {
  /**
   * The thirteen provider fields follow the BetSettingsUC constructor parameter order. To add a
   * dependency, add a field, a parameter in both the constructor and create(), and an argument at
   * the same position in get() and newInstance().
   */
  private final Provider<ISessionController.Watcher> sessionWatcherProvider;

  /**
   * The preferences Watcher is held separately from the Updater declared below, so the use case
   * gets both views through two independent providers.
   */
  private final Provider<IBetPreferencesController.Watcher> betPreferencesWatcherProvider;

  private final Provider<IRestrictionFeaturesAgent> restrictionAgentProvider;

  private final Provider<IProfileController.Watcher> profileWatcherProvider;

  private final Provider<IBetPreferencesController.Updater> betPreferencesUpdaterProvider;

  /**
   * Unlike most neighbours, RuntimeData is a class type rather than an interface, and it is
   * supplied through a provider like the others.
   */
  private final Provider<RuntimeData> runtimeDataProvider;

  private final Provider<IContentRepositoryRx> contentRepositoryProvider;

  private final Provider<IAppFeatures> appFeaturesProvider;

  private final Provider<ICurrencyFormatter> currencyFormatterProvider;

  /**
   * The fast-bet limits provider and the favorite-stake limits provider below are distinct
   * dependencies, each resolved on its own.
   */
  private final Provider<IFastBetLimitsProvider> fastBetLimitsProvider;

  private final Provider<IFavoriteStakeLimitsProvider> favoriteStakeLimitsProvider;

  private final Provider<ICurrencyFactory> currencyFactoryProvider;

  private final Provider<IAppMetaInfo> appMetaInfoProvider;

  public BetSettingsUC_Factory(Provider<ISessionController.Watcher> sessionWatcherProvider,
      Provider<IBetPreferencesController.Watcher> betPreferencesWatcherProvider,
      Provider<IRestrictionFeaturesAgent> restrictionAgentProvider,
      Provider<IProfileController.Watcher> profileWatcherProvider,
      Provider<IBetPreferencesController.Updater> betPreferencesUpdaterProvider,
      Provider<RuntimeData> runtimeDataProvider,
      Provider<IContentRepositoryRx> contentRepositoryProvider,
      Provider<IAppFeatures> appFeaturesProvider,
      Provider<ICurrencyFormatter> currencyFormatterProvider,
      Provider<IFastBetLimitsProvider> fastBetLimitsProvider,
      Provider<IFavoriteStakeLimitsProvider> favoriteStakeLimitsProvider,
      Provider<ICurrencyFactory> currencyFactoryProvider,
      Provider<IAppMetaInfo> appMetaInfoProvider) {
    this.sessionWatcherProvider = sessionWatcherProvider;
    this.betPreferencesWatcherProvider = betPreferencesWatcherProvider;
    this.restrictionAgentProvider = restrictionAgentProvider;
    this.profileWatcherProvider = profileWatcherProvider;
    this.betPreferencesUpdaterProvider = betPreferencesUpdaterProvider;
    this.runtimeDataProvider = runtimeDataProvider;
    this.contentRepositoryProvider = contentRepositoryProvider;
    this.appFeaturesProvider = appFeaturesProvider;
    this.currencyFormatterProvider = currencyFormatterProvider;
    this.fastBetLimitsProvider = fastBetLimitsProvider;
    this.favoriteStakeLimitsProvider = favoriteStakeLimitsProvider;
    this.currencyFactoryProvider = currencyFactoryProvider;
    this.appMetaInfoProvider = appMetaInfoProvider;
  }

  @Override
  public BetSettingsUC get() {
    // All thirteen providers are queried on each call, in the field order above. A provider that
    // throws aborts construction, and each successful call creates a new BetSettingsUC.
    return newInstance(sessionWatcherProvider.get(), betPreferencesWatcherProvider.get(), restrictionAgentProvider.get(), profileWatcherProvider.get(), betPreferencesUpdaterProvider.get(), runtimeDataProvider.get(), contentRepositoryProvider.get(), appFeaturesProvider.get(), currencyFormatterProvider.get(), fastBetLimitsProvider.get(), favoriteStakeLimitsProvider.get(), currencyFactoryProvider.get(), appMetaInfoProvider.get());
  }

  /**
   * Only wraps the providers and resolves none of them, so building the factory has no effect on
   * the dependencies.
   */
  public static BetSettingsUC_Factory create(
      Provider<ISessionController.Watcher> sessionWatcherProvider,
      Provider<IBetPreferencesController.Watcher> betPreferencesWatcherProvider,
      Provider<IRestrictionFeaturesAgent> restrictionAgentProvider,
      Provider<IProfileController.Watcher> profileWatcherProvider,
      Provider<IBetPreferencesController.Updater> betPreferencesUpdaterProvider,
      Provider<RuntimeData> runtimeDataProvider,
      Provider<IContentRepositoryRx> contentRepositoryProvider,
      Provider<IAppFeatures> appFeaturesProvider,
      Provider<ICurrencyFormatter> currencyFormatterProvider,
      Provider<IFastBetLimitsProvider> fastBetLimitsProvider,
      Provider<IFavoriteStakeLimitsProvider> favoriteStakeLimitsProvider,
      Provider<ICurrencyFactory> currencyFactoryProvider,
      Provider<IAppMetaInfo> appMetaInfoProvider) {
    return new BetSettingsUC_Factory(sessionWatcherProvider, betPreferencesWatcherProvider, restrictionAgentProvider, profileWatcherProvider, betPreferencesUpdaterProvider, runtimeDataProvider, contentRepositoryProvider, appFeaturesProvider, currencyFormatterProvider, fastBetLimitsProvider, favoriteStakeLimitsProvider, currencyFactoryProvider, appMetaInfoProvider);
  }

  /**
   * Accepts resolved values directly, so a BetSettingsUC can be built without Dagger providers.
   * Arguments are forwarded unchanged in constructor order.
   */
  public static BetSettingsUC newInstance(ISessionController.Watcher sessionWatcher,
      IBetPreferencesController.Watcher betPreferencesWatcher,
      IRestrictionFeaturesAgent restrictionAgent, IProfileController.Watcher profileWatcher,
      IBetPreferencesController.Updater betPreferencesUpdater, RuntimeData runtimeData,
      IContentRepositoryRx contentRepository, IAppFeatures appFeatures,
      ICurrencyFormatter currencyFormatter, IFastBetLimitsProvider fastBetLimitsProvider,
      IFavoriteStakeLimitsProvider favoriteStakeLimitsProvider,
      ICurrencyFactory currencyFactory, IAppMetaInfo appMetaInfo) {
    return new BetSettingsUC(sessionWatcher, betPreferencesWatcher, restrictionAgent, profileWatcher, betPreferencesUpdater, runtimeData, contentRepository, appFeatures, currencyFormatter, fastBetLimitsProvider, favoriteStakeLimitsProvider, currencyFactory, appMetaInfo);
  }
}
