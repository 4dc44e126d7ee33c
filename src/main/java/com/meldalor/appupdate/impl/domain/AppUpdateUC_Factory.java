/*
 * Builds AppUpdateUC instances for Dagger by holding one javax.inject Provider per constructor
 * dependency and resolving them only when get() is called. The constructor and create() only store
 * the providers, so the dependency graph need not be ready until the first get(). Each get() asks
 * every provider in turn and passes the results positionally to newInstance, which calls the
 * AppUpdateUC constructor. The argument order in get(), create() and newInstance must therefore
 * stay in step with that constructor.
 */
package com.meldalor.appupdate.impl.domain;

import android.content.Context;

import com.meldalor.appupdate.api.domain.repository.IAppUpdateRepository;
import com.meldalor.appupdate.impl.ui.util.IReleaseNotesMapper;
import com.meldalor.core.api.data.cashe.ICacheFactory;
import com.meldalor.core.api.network.IConnectionProvider;
import com.meldalor.core.commons.async.ISchedulerProvider;
import com.meldalor.core.commons.device.IDeviceInfo;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AppUpdateUC_Factory implements Factory<AppUpdateUC> {
  /**
   * Stored without calling get(); whether repeated lookups return one shared object or new ones is
   * decided by the provider, not by this factory.
   */
  private final Provider<ISchedulerProvider> schedulersProvider;

  private final Provider<IConnectionProvider> connectionProvider;

  private final Provider<IAppUpdateRepository> appUpdateRepositoryProvider;

  private final Provider<IDeviceInfo> deviceInfoProvider;

  private final Provider<ICacheFactory> cacheFactoryProvider;

  private final Provider<IDownloadProgressUC> downloadProgressUCProvider;

  private final Provider<Context> applicationContextProvider;

  private final Provider<IReleaseNotesMapper> releaseNotesMapperProvider;

  public AppUpdateUC_Factory(Provider<ISchedulerProvider> schedulersProvider,
      Provider<IConnectionProvider> connectionProvider,
      Provider<IAppUpdateRepository> appUpdateRepositoryProvider,
      Provider<IDeviceInfo> deviceInfoProvider, Provider<ICacheFactory> cacheFactoryProvider,
      Provider<IDownloadProgressUC> downloadProgressUCProvider,
      Provider<Context> applicationContextProvider,
      Provider<IReleaseNotesMapper> releaseNotesMapperProvider) {
    this.schedulersProvider = schedulersProvider;
    this.connectionProvider = connectionProvider;
    this.appUpdateRepositoryProvider = appUpdateRepositoryProvider;
    this.deviceInfoProvider = deviceInfoProvider;
    this.cacheFactoryProvider = cacheFactoryProvider;
    this.downloadProgressUCProvider = downloadProgressUCProvider;
    this.applicationContextProvider = applicationContextProvider;
    this.releaseNotesMapperProvider = releaseNotesMapperProvider;
  }

  /**
   * Resolves all eight providers in field order and never caches the result, so two calls give two
   * distinct AppUpdateUC objects even when the providers hand back the same dependencies.
   */
  @Override
  public AppUpdateUC get() {
    return newInstance(schedulersProvider.get(), connectionProvider.get(), appUpdateRepositoryProvider.get(), deviceInfoProvider.get(), cacheFactoryProvider.get(), downloadProgressUCProvider.get(), applicationContextProvider.get(), releaseNotesMapperProvider.get());
  }

  /**
   * Static alternative to the constructor that returns a new factory on each call rather than a
   * shared one, since it captures the providers passed in.
   */
  public static AppUpdateUC_Factory create(Provider<ISchedulerProvider> schedulersProvider,
      Provider<IConnectionProvider> connectionProvider,
      Provider<IAppUpdateRepository> appUpdateRepositoryProvider,
      Provider<IDeviceInfo> deviceInfoProvider, Provider<ICacheFactory> cacheFactoryProvider,
      Provider<IDownloadProgressUC> downloadProgressUCProvider,
      Provider<Context> applicationContextProvider,
      Provider<IReleaseNotesMapper> releaseNotesMapperProvider) {
    return new AppUpdateUC_Factory(schedulersProvider, connectionProvider, appUpdateRepositoryProvider, deviceInfoProvider, cacheFactoryProvider, downloadProgressUCProvider, applicationContextProvider, releaseNotesMapperProvider);
  }

  /**
   * Builds directly from already-resolved dependencies, letting callers skip the providers
   * entirely.
   */
  public static AppUpdateUC newInstance(ISchedulerProvider schedulersProvider,
      IConnectionProvider connectionProvider, IAppUpdateRepository appUpdateRepository,
      IDeviceInfo deviceInfo, ICacheFactory cacheFactory, IDownloadProgressUC downloadProgressUC,
      Context applicationContext, IReleaseNotesMapper releaseNotesMapper) {
    return new AppUpdateUC(schedulersProvider, connectionProvider, appUpdateRepository, deviceInfo, cacheFactory, downloadProgressUC, applicationContext, releaseNotesMapper);
  }
}
