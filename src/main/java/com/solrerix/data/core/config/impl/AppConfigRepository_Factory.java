/*
 * Builds AppConfigRepository objects for dependency injection from four collaborators: a remote
 * and a local external config source, an internal config source and an AppConfigMapper. The
 * constructor or create stores one provider per collaborator. get then resolves all four and hands
 * them to newInstance, which calls the repository constructor. No instance is cached here, so
 * repeated get calls build separate repositories.
 */
package com.solrerix.data.core.config.impl;

import com.solrerix.data.core.config.impl.datasource.external.IExternalConfigLocalDataSource;
import com.solrerix.data.core.config.impl.datasource.external.IExternalConfigRemoteDataSource;
import com.solrerix.data.core.config.impl.datasource.internal.IInternalConfigDataSource;
import com.solrerix.data.core.config.impl.mapper.AppConfigMapper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AppConfigRepository_Factory implements Factory<AppConfigRepository> {
  private final Provider<IExternalConfigRemoteDataSource> externalConfigRemoteDataSourceProvider;

  private final Provider<IExternalConfigLocalDataSource> externalConfigLocalDataSourceProvider;

  private final Provider<IInternalConfigDataSource> internalConfigDataSourceProvider;

  private final Provider<AppConfigMapper> appConfigMapperProvider;

  public AppConfigRepository_Factory(
      Provider<IExternalConfigRemoteDataSource> externalConfigRemoteDataSourceProvider,
      Provider<IExternalConfigLocalDataSource> externalConfigLocalDataSourceProvider,
      Provider<IInternalConfigDataSource> internalConfigDataSourceProvider,
      Provider<AppConfigMapper> appConfigMapperProvider) {
    this.externalConfigRemoteDataSourceProvider = externalConfigRemoteDataSourceProvider;
    this.externalConfigLocalDataSourceProvider = externalConfigLocalDataSourceProvider;
    this.internalConfigDataSourceProvider = internalConfigDataSourceProvider;
    this.appConfigMapperProvider = appConfigMapperProvider;
  }

  @Override
  public AppConfigRepository get() {
    // Each provider's get runs on every call, in remote, local, internal, mapper order. A provider
    // that itself builds new objects is therefore invoked once per repository.
    return newInstance(externalConfigRemoteDataSourceProvider.get(), externalConfigLocalDataSourceProvider.get(), internalConfigDataSourceProvider.get(), appConfigMapperProvider.get());
  }

  public static AppConfigRepository_Factory create(
      Provider<IExternalConfigRemoteDataSource> externalConfigRemoteDataSourceProvider,
      Provider<IExternalConfigLocalDataSource> externalConfigLocalDataSourceProvider,
      Provider<IInternalConfigDataSource> internalConfigDataSourceProvider,
      Provider<AppConfigMapper> appConfigMapperProvider) {
    // Static entry point for wiring code that does the same as the public constructor. It stores
    // the providers without resolving any of them, so no collaborator is created until get.
    return new AppConfigRepository_Factory(externalConfigRemoteDataSourceProvider, externalConfigLocalDataSourceProvider, internalConfigDataSourceProvider, appConfigMapperProvider);
  }

  public static AppConfigRepository newInstance(
      IExternalConfigRemoteDataSource externalConfigRemoteDataSource,
      IExternalConfigLocalDataSource externalConfigLocalDataSource,
      IInternalConfigDataSource internalConfigDataSource, AppConfigMapper appConfigMapper) {
    // Takes already resolved instances, so callers outside the provider graph can build a
    // repository directly with their own sources and mapper.
    return new AppConfigRepository(externalConfigRemoteDataSource, externalConfigLocalDataSource, internalConfigDataSource, appConfigMapper);
  }
}
