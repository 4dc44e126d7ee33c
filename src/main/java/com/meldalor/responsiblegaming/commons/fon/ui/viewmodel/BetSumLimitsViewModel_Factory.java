/*
 * Builds BetSumLimitsViewModel objects for the dependency graph. The constructor or create stores
 * the ten Provider fields once. Each get() call then asks every provider for a value, in the view
 * model constructor's parameter order, and passes them to newInstance, which invokes that
 * constructor. Every get() returns a new view model, but whether the dependencies behind it are
 * shared depends on how each provider is bound.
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
import com.meldalor.footer.api.ui.IFooterVMDelegate;
import com.meldalor.responsiblegaming.commons.network.IResponsibleGamingDataSource;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BetSumLimitsViewModel_Factory implements Factory<BetSumLimitsViewModel> {
  /**
   * Providers are held instead of resolved values, so each dependency is looked up when get()
   * runs, not when the factory is built.
   */
  private final Provider<IScopesProvider> scopesProvider;

  private final Provider<ISchedulerProvider> schedulersProvider;

  private final Provider<IResponsibleGamingDataSource> dataSourceProvider;

  private final Provider<IProfileController.Watcher> profileWatcherProvider;

  private final Provider<ICurrencyFormatter> currencyFormatterProvider;

  private final Provider<IDateFormatFactory> dateFormatterProvider;

  private final Provider<IAppMetaInfo> appMetaInfoProvider;

  private final Provider<IAppFeatures> appFeaturesProvider;

  private final Provider<IContentRepositoryRx> contentRepositoryProvider;

  private final Provider<IFooterVMDelegate> footerVMDelegateProvider;

  /**
   * Only stores the providers and calls none of them, so building the factory resolves nothing
   * yet.
   */
  public BetSumLimitsViewModel_Factory(Provider<IScopesProvider> scopesProvider,
      Provider<ISchedulerProvider> schedulersProvider,
      Provider<IResponsibleGamingDataSource> dataSourceProvider,
      Provider<IProfileController.Watcher> profileWatcherProvider,
      Provider<ICurrencyFormatter> currencyFormatterProvider,
      Provider<IDateFormatFactory> dateFormatterProvider,
      Provider<IAppMetaInfo> appMetaInfoProvider, Provider<IAppFeatures> appFeaturesProvider,
      Provider<IContentRepositoryRx> contentRepositoryProvider,
      Provider<IFooterVMDelegate> footerVMDelegateProvider) {
    this.scopesProvider = scopesProvider;
    this.schedulersProvider = schedulersProvider;
    this.dataSourceProvider = dataSourceProvider;
    this.profileWatcherProvider = profileWatcherProvider;
    this.currencyFormatterProvider = currencyFormatterProvider;
    this.dateFormatterProvider = dateFormatterProvider;
    this.appMetaInfoProvider = appMetaInfoProvider;
    this.appFeaturesProvider = appFeaturesProvider;
    this.contentRepositoryProvider = contentRepositoryProvider;
    this.footerVMDelegateProvider = footerVMDelegateProvider;
  }

  @Override
  public BetSumLimitsViewModel get() {
    // The providers are queried left to right in the same order as newInstance's parameters.
    // Adding or reordering a dependency means changing the fields, the constructor, create, this
    // call and newInstance together. If any provider throws, the call stops there and no view
    // model is built.
    return newInstance(scopesProvider.get(), schedulersProvider.get(), dataSourceProvider.get(), profileWatcherProvider.get(), currencyFormatterProvider.get(), dateFormatterProvider.get(), appMetaInfoProvider.get(), appFeaturesProvider.get(), contentRepositoryProvider.get(), footerVMDelegateProvider.get());
  }

  /**
   * Static entry point doing the same as the constructor. Each call returns a separate factory, so
   * two callers never share one through this method.
   */
  public static BetSumLimitsViewModel_Factory create(Provider<IScopesProvider> scopesProvider,
      Provider<ISchedulerProvider> schedulersProvider,
      Provider<IResponsibleGamingDataSource> dataSourceProvider,
      Provider<IProfileController.Watcher> profileWatcherProvider,
      Provider<ICurrencyFormatter> currencyFormatterProvider,
      Provider<IDateFormatFactory> dateFormatterProvider,
      Provider<IAppMetaInfo> appMetaInfoProvider, Provider<IAppFeatures> appFeaturesProvider,
      Provider<IContentRepositoryRx> contentRepositoryProvider,
      Provider<IFooterVMDelegate> footerVMDelegateProvider) {
    return new BetSumLimitsViewModel_Factory(scopesProvider, schedulersProvider, dataSourceProvider, profileWatcherProvider, currencyFormatterProvider, dateFormatterProvider, appMetaInfoProvider, appFeaturesProvider, contentRepositoryProvider, footerVMDelegateProvider);
  }

  /**
   * Builds the view model directly from objects that are already resolved, with no provider
   * lookups. Callers outside the graph can use it to construct one from their own instances,
   * passing arguments in this exact order.
   */
  public static BetSumLimitsViewModel newInstance(IScopesProvider scopesProvider,
      ISchedulerProvider schedulersProvider, IResponsibleGamingDataSource dataSource,
      IProfileController.Watcher profileWatcher, ICurrencyFormatter currencyFormatter,
      IDateFormatFactory dateFormatter, IAppMetaInfo appMetaInfo, IAppFeatures appFeatures,
      IContentRepositoryRx contentRepository, IFooterVMDelegate footerVMDelegate) {
    return new BetSumLimitsViewModel(scopesProvider, schedulersProvider, dataSource, profileWatcher, currencyFormatter, dateFormatter, appMetaInfo, appFeatures, contentRepository, footerVMDelegate);
  }
}
