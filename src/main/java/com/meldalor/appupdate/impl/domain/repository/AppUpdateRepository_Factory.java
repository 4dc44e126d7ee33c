/*
 * Creates AppUpdateRepository objects for Dagger by wrapping a provider of its only dependency,
 * the data source. The provider is consulted on every get(), and each call yields a fresh
 * repository around whatever data source the provider returns.
 */
package com.meldalor.appupdate.impl.domain.repository;

import com.meldalor.appupdate.impl.network.IAppUpdateDataSource;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AppUpdateRepository_Factory implements Factory<AppUpdateRepository> {
  private final Provider<IAppUpdateDataSource> appUpdateDataSourceProvider;

  public AppUpdateRepository_Factory(
      Provider<IAppUpdateDataSource> appUpdateDataSourceProvider) {
    this.appUpdateDataSourceProvider = appUpdateDataSourceProvider;
  }

  @Override
  public AppUpdateRepository get() {
    return newInstance(appUpdateDataSourceProvider.get());
  }

  public static AppUpdateRepository_Factory create(
      Provider<IAppUpdateDataSource> appUpdateDataSourceProvider) {
    return new AppUpdateRepository_Factory(appUpdateDataSourceProvider);
  }

  /**
   * Direct construction path used when the data source is already resolved.
   */
  public static AppUpdateRepository newInstance(IAppUpdateDataSource appUpdateDataSource) {
    return new AppUpdateRepository(appUpdateDataSource);
  }
}
