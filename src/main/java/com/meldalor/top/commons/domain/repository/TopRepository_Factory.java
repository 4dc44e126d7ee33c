/*
 * Creates TopRepository instances from a data source and a mapper. The factory stores one provider
 * for each, and get() resolves both and passes them to newInstance, which calls the constructor.
 * create() is the static way to build the factory from the two providers.
 */
package com.meldalor.top.commons.domain.repository;

import com.meldalor.top.commons.domain.mapper.ITopRepositoryMapper;
import com.meldalor.top.commons.network.ITopDataSource;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TopRepository_Factory implements Factory<TopRepository> {
  private final Provider<ITopDataSource> topDataSourceProvider;

  private final Provider<ITopRepositoryMapper> mapperProvider;

  public TopRepository_Factory(Provider<ITopDataSource> topDataSourceProvider,
      Provider<ITopRepositoryMapper> mapperProvider) {
    this.topDataSourceProvider = topDataSourceProvider;
    this.mapperProvider = mapperProvider;
  }

  @Override
  public TopRepository get() {
    // The data source comes first and the mapper second, matching the constructor's parameter
    // order.
    return newInstance(topDataSourceProvider.get(), mapperProvider.get());
  }

  public static TopRepository_Factory create(Provider<ITopDataSource> topDataSourceProvider,
      Provider<ITopRepositoryMapper> mapperProvider) {
    return new TopRepository_Factory(topDataSourceProvider, mapperProvider);
  }

  public static TopRepository newInstance(ITopDataSource topDataSource,
      ITopRepositoryMapper mapper) {
    return new TopRepository(topDataSource, mapper);
  }
}
