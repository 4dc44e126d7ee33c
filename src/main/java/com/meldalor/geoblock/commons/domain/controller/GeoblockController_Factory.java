/*
 * Dagger factory that builds a GeoblockController from a geoblock data source and a content
 * repository. get resolves one instance from each Provider at call time and passes them to
 * newInstance, which calls the constructor. create only wraps the two providers in a new factory.
 */
package com.meldalor.geoblock.commons.domain.controller;

import com.meldalor.core.content.api.domain.IContentRepositoryRx;
import com.meldalor.geoblock.commons.network.IGeoblockDataSource;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GeoblockController_Factory implements Factory<GeoblockController> {
  private final Provider<IGeoblockDataSource> geoblockDataSourceProvider;

  private final Provider<IContentRepositoryRx> contentRepositoryProvider;

  public GeoblockController_Factory(Provider<IGeoblockDataSource> geoblockDataSourceProvider,
      Provider<IContentRepositoryRx> contentRepositoryProvider) {
    this.geoblockDataSourceProvider = geoblockDataSourceProvider;
    this.contentRepositoryProvider = contentRepositoryProvider;
  }

  @Override
  public GeoblockController get() {
    // Each call queries both providers again and constructs a new controller. The arguments follow
    // the constructor's order.
    return newInstance(geoblockDataSourceProvider.get(), contentRepositoryProvider.get());
  }

  public static GeoblockController_Factory create(
      Provider<IGeoblockDataSource> geoblockDataSourceProvider,
      Provider<IContentRepositoryRx> contentRepositoryProvider) {
    return new GeoblockController_Factory(geoblockDataSourceProvider, contentRepositoryProvider);
  }

  public static GeoblockController newInstance(IGeoblockDataSource geoblockDataSource,
      IContentRepositoryRx contentRepository) {
    return new GeoblockController(geoblockDataSource, contentRepository);
  }
}
