/*
 * Builds DepositLimitsViewModel objects for the dependency graph. It follows the same pattern as
 * the bet-sum factory but carries eleven providers, including a session controller updater. The
 * constructor or create stores the providers without calling them. Each get() resolves every
 * provider in the view model constructor's order and passes the results to newInstance, which
 * calls that constructor. Every get() yields a new view model, while sharing of the dependencies
 * depends on each provider's own binding.
 */
package com.meldalor.responsiblegaming.commons.fon.ui.viewmodel;

import com.meldalor.core.api.appinfo.IAppMetaInfo;
import com.meldalor.core.api.async.IScopesProvider;
import com.meldalor.core.api.data.dateformat.IDateFormatFactory;
import com.meldalor.core.commons.async.ISchedulerProvider;
import com.meldalor.core.config.api.domain.IAppFeatures;
import com.meldalor.core.content.api.domain.IContentRepositoryRx;
import com.meldalor.core.money.api.domain.ICurrencyFormatter;
import com.meldalor.core.profile.api.domain.IProfileController;
import com.meldalor.core.session.api.domain.ISessionController;
import com.meldalor.footer.api.ui.IFooterVMDelegate;
import com.meldalor.responsiblegaming.commons.network.IResponsibleGamingDataSource;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DepositLimitsViewModel_Factory implements Factory<DepositLimitsViewModel> {
  /**
   * Providers are kept instead of values, so every dependency is resolved per get() call and not
   * when the factory is created.
   */
  private final Provider<IScopesProvider> scopesProvider;

  private final Provider<ISchedulerProvider> schedulersProvider;

  private final Provider<IResponsibleGamingDataSource> dataSourceProvider;

  /**
   * The session updater sits fourth, between the data source and the profile watcher. That
   * position must stay the same in get(), create and newInstance.
   */
  private final Provider<ISessionController.Updater> sessionUpdaterProvider;

  private final Provider<IProfileController.Watcher> profileWatcherProvider;

  private final Provider<ICurrencyFormatter> currencyFormatterProvider;

  private final Provider<IDateFormatFactory> dateFormatterProvider;

  private final Provider<IAppMetaInfo> appMetaInfoProvider;

  private final Provider<IAppFeatures> appFeaturesProvider;

  private final Provider<IContentRepositoryRx> contentRepositoryProvider;

  private final Provider<IFooterVMDelegate> footerVMDelegateProvider;

  /**
   * Only assigns the fields and invokes no provider, so constructing the factory has no side
   * effects on the graph.
   */
  public DepositLimitsViewModel_Factory(Provider<IScopesProvider> scopesProvider,
      Provider<ISchedulerProvider> schedulersProvider,
      Provider<IResponsibleGamingDataSource> dataSourceProvider,
      Provider<ISessionController.Updater> sessionUpdaterProvider,
      Provider<IProfileController.Watcher> profileWatcherProvider,
      Provider<ICurrencyFormatter> currencyFormatterProvider,
      Provider<IDateFormatFactory> dateFormatterProvider,
      Provider<IAppMetaInfo> appMetaInfoProvider, Provider<IAppFeatures> appFeaturesProvider,
      Provider<IContentRepositoryRx> contentRepositoryProvider,
      Provider<IFooterVMDelegate> footerVMDelegateProvider) {
    this.scopesProvider = scopesProvider;
    this.schedulersProvider = schedulersProvider;
    this.dataSourceProvider = dataSourceProvider;
    this.sessionUpdaterProvider = sessionUpdaterProvider;
    this.profileWatcherProvider = profileWatcherProvider;
    this.currencyFormatterProvider = currencyFormatterProvider;
    this.dateFormatterProvider = dateFormatterProvider;
    this.appMetaInfoProvider = appMetaInfoProvider;
    this.appFeaturesProvider = appFeaturesProvider;
    this.contentRepositoryProvider = contentRepositoryProvider;
    this.footerVMDelegateProvider = footerVMDelegateProvider;
  }

  @Override
  public DepositLimitsViewModel get() {
    // Resolves the providers left to right to match newInstance's parameter list. Changing one
    // list without the other breaks the call. If any provider throws, the exception propagates and
    // no view model is created.
    return newInstance(scopesProvider.get(), schedulersProvider.get(), dataSourceProvider.get(), sessionUpdaterProvider.get(), profileWatcherProvider.get(), currencyFormatterProvider.get(), dateFormatterProvider.get(), appMetaInfoProvider.get(), appFeaturesProvider.get(), contentRepositoryProvider.get(), footerVMDelegateProvider.get());
  }

  /**
   * Static entry point equivalent to the constructor. It returns a new factory on each call, so
   * factories are not cached here.
   */
  public static DepositLimitsViewModel_Factory create(Provider<IScopesProvider> scopesProvider,
      Provider<ISchedulerProvider> schedulersProvider,
      Provider<IResponsibleGamingDataSource> dataSourceProvider,
      Provider<ISessionController.Updater> sessionUpdaterProvider,
      Provider<IProfileController.Watcher> profileWatcherProvider,
      Provider<ICurrencyFormatter> currencyFormatterProvider,
      Provider<IDateFormatFactory> dateFormatterProvider,
      Provider<IAppMetaInfo> appMetaInfoProvider, Provider<IAppFeatures> appFeaturesProvider,
      Provider<IContentRepositoryRx> contentRepositoryProvider,
      Provider<IFooterVMDelegate> footerVMDelegateProvider) {
    return new DepositLimitsViewModel_Factory(scopesProvider, schedulersProvider, dataSourceProvider, sessionUpdaterProvider, profileWatcherProvider, currencyFormatterProvider, dateFormatterProvider, appMetaInfoProvider, appFeaturesProvider, contentRepositoryProvider, footerVMDelegateProvider);
  }

  /**
   * Constructs the view model from already resolved objects with no provider lookups. Code outside
   * the graph can use it to build one from its own instances in exactly this argument order.
   */
  public static DepositLimitsViewModel newInstance(IScopesProvider scopesProvider,
      ISchedulerProvider schedulersProvider, IResponsibleGamingDataSource dataSource,
      ISessionController.Updater sessionUpdater, IProfileController.Watcher profileWatcher,
      ICurrencyFormatter currencyFormatter, IDateFormatFactory dateFormatter,
      IAppMetaInfo appMetaInfo, IAppFeatures appFeatures, IContentRepositoryRx contentRepository,
      IFooterVMDelegate footerVMDelegate) {
    return new DepositLimitsViewModel(scopesProvider, schedulersProvider, dataSource, sessionUpdater, profileWatcher, currencyFormatter, dateFormatter, appMetaInfo, appFeatures, contentRepository, footerVMDelegate);
  }
}
