/*
 * Builds ResultsViewModel instances for Hilt from ten providers: scopes, schedulers, date
 * formatting, a clock, the results data source, sponsor logos, favourite-team flags, app meta
 * info, locale and a footer delegate. get() pulls one value from each provider in a fixed order
 * and hands them to newInstance, which passes them unchanged to the ResultsViewModel constructor.
 * create() builds the factory. The constructor, create, get and newInstance all use the same
 * parameter order, so adding or removing a dependency means editing all four together.
 */
package com.meldalor.feature.results.impl.ui.viewmodel;

import com.meldalor.core.api.appinfo.IAppMetaInfo;
import com.meldalor.core.api.async.IScopesProvider;
import com.meldalor.core.api.data.dateformat.IDateFormatFactory;
import com.meldalor.core.api.ui.locale.ILocaleManager;
import com.meldalor.core.clock.api.IClock;
import com.meldalor.core.commons.async.ISchedulerProvider;
import com.meldalor.core.sportbook.api.sponsorlogo.provider.ISponsorLogoProvider;
import com.meldalor.feature.favoriteteam.api.ui.data.IFavoriteFlagLoaderProvider;
import com.meldalor.feature.results.commons.network.IResultsDataSource;
import com.meldalor.footer.api.ui.IFooterVMDelegate;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Holds no state but the providers, so one factory can serve any number of get() calls.
 */
public final class ResultsViewModel_Factory implements Factory<ResultsViewModel> {
  private final Provider<IScopesProvider> scopesProvider;

  private final Provider<ISchedulerProvider> schedulerProvider;

  private final Provider<IDateFormatFactory> dateFormatFactoryProvider;

  private final Provider<IClock> clockProvider;

  private final Provider<IResultsDataSource> dataSourceProvider;

  private final Provider<ISponsorLogoProvider> sponsorLogoProvider;

  private final Provider<IFavoriteFlagLoaderProvider> favouriteTeamFlagLoaderProvider;

  private final Provider<IAppMetaInfo> appMetaInfoProvider;

  private final Provider<ILocaleManager> localeManagerProvider;

  private final Provider<IFooterVMDelegate> footerVMDelegateProvider;

  /**
   * Only stores the ten providers without calling any of them; dependencies are fetched only when
   * get() runs, once per call.
   */
  public ResultsViewModel_Factory(Provider<IScopesProvider> scopesProvider,
      Provider<ISchedulerProvider> schedulerProvider,
      Provider<IDateFormatFactory> dateFormatFactoryProvider, Provider<IClock> clockProvider,
      Provider<IResultsDataSource> dataSourceProvider,
      Provider<ISponsorLogoProvider> sponsorLogoProvider,
      Provider<IFavoriteFlagLoaderProvider> favouriteTeamFlagLoaderProvider,
      Provider<IAppMetaInfo> appMetaInfoProvider, Provider<ILocaleManager> localeManagerProvider,
      Provider<IFooterVMDelegate> footerVMDelegateProvider) {
    this.scopesProvider = scopesProvider;
    this.schedulerProvider = schedulerProvider;
    this.dateFormatFactoryProvider = dateFormatFactoryProvider;
    this.clockProvider = clockProvider;
    this.dataSourceProvider = dataSourceProvider;
    this.sponsorLogoProvider = sponsorLogoProvider;
    this.favouriteTeamFlagLoaderProvider = favouriteTeamFlagLoaderProvider;
    this.appMetaInfoProvider = appMetaInfoProvider;
    this.localeManagerProvider = localeManagerProvider;
    this.footerVMDelegateProvider = footerVMDelegateProvider;
  }

  /**
   * Each call fetches all ten dependencies again and returns a new view model; whether those
   * dependencies are fresh objects depends on how each provider is scoped.
   */
  @Override
  public ResultsViewModel get() {
    return newInstance(scopesProvider.get(), schedulerProvider.get(), dateFormatFactoryProvider.get(), clockProvider.get(), dataSourceProvider.get(), sponsorLogoProvider.get(), favouriteTeamFlagLoaderProvider.get(), appMetaInfoProvider.get(), localeManagerProvider.get(), footerVMDelegateProvider.get());
  }

  /**
   * Static entry point for obtaining a factory; it returns a new one on each call rather than a
   * shared instance.
   */
  public static ResultsViewModel_Factory create(Provider<IScopesProvider> scopesProvider,
      Provider<ISchedulerProvider> schedulerProvider,
      Provider<IDateFormatFactory> dateFormatFactoryProvider, Provider<IClock> clockProvider,
      Provider<IResultsDataSource> dataSourceProvider,
      Provider<ISponsorLogoProvider> sponsorLogoProvider,
      Provider<IFavoriteFlagLoaderProvider> favouriteTeamFlagLoaderProvider,
      Provider<IAppMetaInfo> appMetaInfoProvider, Provider<ILocaleManager> localeManagerProvider,
      Provider<IFooterVMDelegate> footerVMDelegateProvider) {
    return new ResultsViewModel_Factory(scopesProvider, schedulerProvider, dateFormatFactoryProvider, clockProvider, dataSourceProvider, sponsorLogoProvider, favouriteTeamFlagLoaderProvider, appMetaInfoProvider, localeManagerProvider, footerVMDelegateProvider);
  }

  /**
   * Lets callers that already hold the ten values build the view model directly, without
   * providers; the arguments are forwarded in the same order.
   */
  public static ResultsViewModel newInstance(IScopesProvider scopesProvider,
      ISchedulerProvider schedulerProvider, IDateFormatFactory dateFormatFactory, IClock clock,
      IResultsDataSource dataSource, ISponsorLogoProvider sponsorLogoProvider,
      IFavoriteFlagLoaderProvider favouriteTeamFlagLoaderProvider, IAppMetaInfo appMetaInfo,
      ILocaleManager localeManager, IFooterVMDelegate footerVMDelegate) {
    return new ResultsViewModel(scopesProvider, schedulerProvider, dateFormatFactory, clock, dataSource, sponsorLogoProvider, favouriteTeamFlagLoaderProvider, appMetaInfo, localeManager, footerVMDelegate);
  }
}
