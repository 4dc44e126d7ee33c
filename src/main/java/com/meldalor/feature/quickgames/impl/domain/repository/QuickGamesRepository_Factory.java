/*
 * Creates QuickGamesRepository objects from a provider of IQuickGamesDataSource. get resolves that
 * provider on every call and passes the data source to newInstance, so each get returns a new
 * repository.
 */
package com.meldalor.feature.quickgames.impl.domain.repository;

import com.meldalor.feature.quickgames.impl.network.IQuickGamesDataSource;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class QuickGamesRepository_Factory implements Factory<QuickGamesRepository> {
  /**
   * The provider is held unresolved, so the data source is fetched at each get call rather than
   * when the factory is constructed.
   */
  private final Provider<IQuickGamesDataSource> quickGamesDataSourceProvider;

  public QuickGamesRepository_Factory(
      Provider<IQuickGamesDataSource> quickGamesDataSourceProvider) {
    this.quickGamesDataSourceProvider = quickGamesDataSourceProvider;
  }

  @Override
  public QuickGamesRepository get() {
    return newInstance(quickGamesDataSourceProvider.get());
  }

  public static QuickGamesRepository_Factory create(
      Provider<IQuickGamesDataSource> quickGamesDataSourceProvider) {
    return new QuickGamesRepository_Factory(quickGamesDataSourceProvider);
  }

  public static QuickGamesRepository newInstance(IQuickGamesDataSource quickGamesDataSource) {
    return new QuickGamesRepository(quickGamesDataSource);
  }
}
