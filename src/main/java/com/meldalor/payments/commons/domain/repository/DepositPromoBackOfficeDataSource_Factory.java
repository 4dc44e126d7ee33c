/*
 * Builds DepositPromoBackOfficeDataSource instances for dependency injection. The factory keeps
 * four providers. Each get call draws one value from each of them, in the order content
 * repository, session watcher, currency factory, app meta info. It then passes them through
 * newInstance to the data source constructor.
 */
package com.meldalor.payments.commons.domain.repository;

import com.meldalor.core.api.appinfo.IAppMetaInfo;
import com.meldalor.core.content.api.domain.IContentRepositoryRx;
import com.meldalor.core.currency.api.domain.ICurrencyFactory;
import com.meldalor.core.session.api.domain.ISessionController;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DepositPromoBackOfficeDataSource_Factory implements Factory<DepositPromoBackOfficeDataSource> {
  private final Provider<IContentRepositoryRx> contentRepositoryProvider;

  /**
   * Provides ISessionController.Watcher, the nested type, and not the session controller itself.
   */
  private final Provider<ISessionController.Watcher> sessionWatcherProvider;

  private final Provider<ICurrencyFactory> currencyFactoryProvider;

  private final Provider<IAppMetaInfo> appMetaInfoProvider;

  public DepositPromoBackOfficeDataSource_Factory(
      Provider<IContentRepositoryRx> contentRepositoryProvider,
      Provider<ISessionController.Watcher> sessionWatcherProvider, Provider<ICurrencyFactory> currencyFactoryProvider,
      Provider<IAppMetaInfo> appMetaInfoProvider) {
    this.contentRepositoryProvider = contentRepositoryProvider;
    this.sessionWatcherProvider = sessionWatcherProvider;
    this.currencyFactoryProvider = currencyFactoryProvider;
    this.appMetaInfoProvider = appMetaInfoProvider;
  }

  @Override
  public DepositPromoBackOfficeDataSource get() {
    // Calls every provider on each get, so whether two data sources share a dependency is decided
    // by the bindings behind the providers, not here.
    return newInstance(contentRepositoryProvider.get(), sessionWatcherProvider.get(), currencyFactoryProvider.get(), appMetaInfoProvider.get());
  }

  public static DepositPromoBackOfficeDataSource_Factory create(
      Provider<IContentRepositoryRx> contentRepositoryProvider,
      Provider<ISessionController.Watcher> sessionWatcherProvider, Provider<ICurrencyFactory> currencyFactoryProvider,
      Provider<IAppMetaInfo> appMetaInfoProvider) {
    // Only stores the providers; none of them is read until get runs.
    return new DepositPromoBackOfficeDataSource_Factory(contentRepositoryProvider, sessionWatcherProvider, currencyFactoryProvider, appMetaInfoProvider);
  }

  /**
   * Lets callers that already hold the four dependencies build the data source without any
   * providers; get routes through it as well.
   */
  public static DepositPromoBackOfficeDataSource newInstance(
      IContentRepositoryRx contentRepository, ISessionController.Watcher sessionWatcher,
      ICurrencyFactory currencyFactory, IAppMetaInfo appMetaInfo) {
    return new DepositPromoBackOfficeDataSource(contentRepository, sessionWatcher, currencyFactory, appMetaInfo);
  }
}
