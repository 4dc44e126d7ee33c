/*
 * Dagger factory that assembles BonusesRepository from four dependencies: a dispatchers provider,
 * an Rx bonuses data source, a FallibleInstanceToFResultMapper and a BonusesRepositoryMapper. The
 * constructor stores the four Providers unresolved. get resolves them in that order and passes the
 * results to newInstance, which calls the repository constructor. Each get therefore produces a
 * new repository, while the dependencies it receives are shared or fresh according to how each
 * Provider is bound.
 */
package com.solrerix.data.bonuses.impl;

import com.solrerix.core.common.dispatchers.IDispatchersProvider;
import com.meldalor.bonuses.impl.network.IBonusesDataSourceRx;
import com.meldalor.core.commons.helper.FallibleInstanceToFResultMapper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BonusesRepository_Factory implements Factory<BonusesRepository> {
  private final Provider<IDispatchersProvider> dispatchersProvider;

  private final Provider<IBonusesDataSourceRx> bonusesDataSourceRxProvider;

  private final Provider<FallibleInstanceToFResultMapper> fallibleInstanceToFResultMapperProvider;

  /**
   * Provider for the mapper; a BonusesRepositoryMapper_Factory can back it, and that factory
   * returns a new mapper per call.
   */
  private final Provider<BonusesRepositoryMapper> bonusesRepositoryMapperProvider;

  public BonusesRepository_Factory(Provider<IDispatchersProvider> dispatchersProvider,
      Provider<IBonusesDataSourceRx> bonusesDataSourceRxProvider,
      Provider<FallibleInstanceToFResultMapper> fallibleInstanceToFResultMapperProvider,
      Provider<BonusesRepositoryMapper> bonusesRepositoryMapperProvider) {
    this.dispatchersProvider = dispatchersProvider;
    this.bonusesDataSourceRxProvider = bonusesDataSourceRxProvider;
    this.fallibleInstanceToFResultMapperProvider = fallibleInstanceToFResultMapperProvider;
    this.bonusesRepositoryMapperProvider = bonusesRepositoryMapperProvider;
  }

  @Override
  public BonusesRepository get() {
    return newInstance(dispatchersProvider.get(), bonusesDataSourceRxProvider.get(), fallibleInstanceToFResultMapperProvider.get(), bonusesRepositoryMapperProvider.get());
  }

  /**
   * Static entry point that only wraps the constructor, used where component code needs the
   * factory rather than an instance.
   */
  public static BonusesRepository_Factory create(
      Provider<IDispatchersProvider> dispatchersProvider,
      Provider<IBonusesDataSourceRx> bonusesDataSourceRxProvider,
      Provider<FallibleInstanceToFResultMapper> fallibleInstanceToFResultMapperProvider,
      Provider<BonusesRepositoryMapper> bonusesRepositoryMapperProvider) {
    return new BonusesRepository_Factory(dispatchersProvider, bonusesDataSourceRxProvider, fallibleInstanceToFResultMapperProvider, bonusesRepositoryMapperProvider);
  }

  public static BonusesRepository newInstance(IDispatchersProvider dispatchersProvider,
      IBonusesDataSourceRx bonusesDataSourceRx,
      FallibleInstanceToFResultMapper fallibleInstanceToFResultMapper,
      BonusesRepositoryMapper bonusesRepositoryMapper) {
    return new BonusesRepository(dispatchersProvider, bonusesDataSourceRx, fallibleInstanceToFResultMapper, bonusesRepositoryMapper);
  }
}
