/*
 * Supplies ProcessDataRepository to Dagger. get() resolves an Android Context and an
 * IProcessStateDataSource from their providers and passes both to newInstance, which calls the
 * repository constructor. Nothing is cached here, so each get() returns a new repository. The data
 * source is requested by its interface type, so whichever implementation is bound for
 * IProcessStateDataSource is used.
 */
package com.meldalor.process.web.domain.repository;

import android.content.Context;

import com.meldalor.process.commons.network.IProcessStateDataSource;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ProcessDataRepository_Factory implements Factory<ProcessDataRepository> {
  private final Provider<Context> contextProvider;

  private final Provider<IProcessStateDataSource> processStateDataSourceProvider;

  public ProcessDataRepository_Factory(Provider<Context> contextProvider,
      Provider<IProcessStateDataSource> processStateDataSourceProvider) {
    this.contextProvider = contextProvider;
    this.processStateDataSourceProvider = processStateDataSourceProvider;
  }

  @Override
  public ProcessDataRepository get() {
    return newInstance(contextProvider.get(), processStateDataSourceProvider.get());
  }

  public static ProcessDataRepository_Factory create(Provider<Context> contextProvider,
      Provider<IProcessStateDataSource> processStateDataSourceProvider) {
    return new ProcessDataRepository_Factory(contextProvider, processStateDataSourceProvider);
  }

  /**
   * Constructs the repository from concrete values, for callers that already hold a Context and a
   * data source.
   */
  public static ProcessDataRepository newInstance(Context context,
      IProcessStateDataSource processStateDataSource) {
    return new ProcessDataRepository(context, processStateDataSource);
  }
}
