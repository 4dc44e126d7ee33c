/*
 * Builds AppBlockingUpdateViewModel objects for Dagger from five providers covering scopes,
 * schedulers, the app-update use case, download progress and app metadata. The providers are
 * stored untouched at construction and resolved only inside get(), which hands the values in field
 * order to newInstance and from there to the view model constructor.
 */
package com.meldalor.appupdate.impl.ui.viewmodel;

import com.meldalor.appupdate.api.domain.IAppUpdateUC;
import com.meldalor.appupdate.impl.domain.IDownloadProgressUC;
import com.meldalor.core.api.appinfo.IAppMetaInfo;
import com.meldalor.core.api.async.IScopesProvider;
import com.meldalor.core.commons.async.ISchedulerProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AppBlockingUpdateViewModel_Factory implements Factory<AppBlockingUpdateViewModel> {
  private final Provider<IScopesProvider> scopesProvider;

  private final Provider<ISchedulerProvider> schedulersProvider;

  /**
   * Typed by the IAppUpdateUC interface, so whichever implementation the graph binds to that
   * interface is injected here.
   */
  private final Provider<IAppUpdateUC> appUpdateUCProvider;

  private final Provider<IDownloadProgressUC> downloadProgressUCProvider;

  private final Provider<IAppMetaInfo> appMetaInfoProvider;

  public AppBlockingUpdateViewModel_Factory(Provider<IScopesProvider> scopesProvider,
      Provider<ISchedulerProvider> schedulersProvider,
      Provider<IAppUpdateUC> appUpdateUCProvider,
      Provider<IDownloadProgressUC> downloadProgressUCProvider,
      Provider<IAppMetaInfo> appMetaInfoProvider) {
    this.scopesProvider = scopesProvider;
    this.schedulersProvider = schedulersProvider;
    this.appUpdateUCProvider = appUpdateUCProvider;
    this.downloadProgressUCProvider = downloadProgressUCProvider;
    this.appMetaInfoProvider = appMetaInfoProvider;
  }

  /**
   * Resolves all five providers on each call and returns a new view model every time; nothing is
   * cached here.
   */
  @Override
  public AppBlockingUpdateViewModel get() {
    return newInstance(scopesProvider.get(), schedulersProvider.get(), appUpdateUCProvider.get(), downloadProgressUCProvider.get(), appMetaInfoProvider.get());
  }

  public static AppBlockingUpdateViewModel_Factory create(
      Provider<IScopesProvider> scopesProvider, Provider<ISchedulerProvider> schedulersProvider,
      Provider<IAppUpdateUC> appUpdateUCProvider,
      Provider<IDownloadProgressUC> downloadProgressUCProvider,
      Provider<IAppMetaInfo> appMetaInfoProvider) {
    return new AppBlockingUpdateViewModel_Factory(scopesProvider, schedulersProvider, appUpdateUCProvider, downloadProgressUCProvider, appMetaInfoProvider);
  }

  /**
   * Constructs the view model from resolved dependencies, keeping the same parameter order as the
   * constructor.
   */
  public static AppBlockingUpdateViewModel newInstance(IScopesProvider scopesProvider,
      ISchedulerProvider schedulersProvider, IAppUpdateUC appUpdateUC,
      IDownloadProgressUC downloadProgressUC, IAppMetaInfo appMetaInfo) {
    return new AppBlockingUpdateViewModel(scopesProvider, schedulersProvider, appUpdateUC, downloadProgressUC, appMetaInfo);
  }
}
