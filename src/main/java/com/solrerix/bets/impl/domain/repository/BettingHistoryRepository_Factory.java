/*
 * Builds BettingHistoryRepository for Dagger from two collaborators, a remote data source and a
 * local one. create wraps both providers in a factory. get resolves each provider once per call
 * and forwards the pair to newInstance, which calls the constructor in the same remote-then-local
 * order.
 */
package com.solrerix.bets.impl.domain.repository;

import com.solrerix.bets.impl.domain.local.IBettingHistoryLocalDataSource;
import com.solrerix.bets.impl.network.IBettingHistoryDataSource;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BettingHistoryRepository_Factory implements Factory<BettingHistoryRepository> {
  private final Provider<IBettingHistoryDataSource> bettingHistoryRemoteDataSourceProvider;

  private final Provider<IBettingHistoryLocalDataSource> bettingHistoryLocalDataSourceProvider;

  public BettingHistoryRepository_Factory(
      Provider<IBettingHistoryDataSource> bettingHistoryRemoteDataSourceProvider,
      Provider<IBettingHistoryLocalDataSource> bettingHistoryLocalDataSourceProvider) {
    this.bettingHistoryRemoteDataSourceProvider = bettingHistoryRemoteDataSourceProvider;
    this.bettingHistoryLocalDataSourceProvider = bettingHistoryLocalDataSourceProvider;
  }

  @Override
  public BettingHistoryRepository get() {
    // Providers are resolved left to right, remote before local, and each call yields a new
    // repository.
    return newInstance(bettingHistoryRemoteDataSourceProvider.get(), bettingHistoryLocalDataSourceProvider.get());
  }

  public static BettingHistoryRepository_Factory create(
      Provider<IBettingHistoryDataSource> bettingHistoryRemoteDataSourceProvider,
      Provider<IBettingHistoryLocalDataSource> bettingHistoryLocalDataSourceProvider) {
    return new BettingHistoryRepository_Factory(bettingHistoryRemoteDataSourceProvider, bettingHistoryLocalDataSourceProvider);
  }

  /**
   * Argument order must match the repository constructor; because the two interface types differ,
   * swapping them would fail to compile rather than miswire.
   */
  public static BettingHistoryRepository newInstance(
      IBettingHistoryDataSource bettingHistoryRemoteDataSource,
      IBettingHistoryLocalDataSource bettingHistoryLocalDataSource) {
    return new BettingHistoryRepository(bettingHistoryRemoteDataSource, bettingHistoryLocalDataSource);
  }
}
