/*
 * Builds BettingHistoryLocalDataSource instances for Dagger. get resolves the cache factory from
 * its provider and passes it to newInstance, which is the only place the constructor is called.
 */
package com.solrerix.bets.impl.domain.local;

import com.meldalor.core.api.data.cashe.ICacheFactory;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BettingHistoryLocalDataSource_Factory implements Factory<BettingHistoryLocalDataSource> {
  private final Provider<ICacheFactory> cacheFactoryProvider;

  public BettingHistoryLocalDataSource_Factory(Provider<ICacheFactory> cacheFactoryProvider) {
    this.cacheFactoryProvider = cacheFactoryProvider;
  }

  @Override
  public BettingHistoryLocalDataSource get() {
    // A new data source is built on every call, so any sharing has to come from a scope applied
    // around this factory.
    return newInstance(cacheFactoryProvider.get());
  }

  public static BettingHistoryLocalDataSource_Factory create(
      Provider<ICacheFactory> cacheFactoryProvider) {
    return new BettingHistoryLocalDataSource_Factory(cacheFactoryProvider);
  }

  public static BettingHistoryLocalDataSource newInstance(ICacheFactory cacheFactory) {
    return new BettingHistoryLocalDataSource(cacheFactory);
  }
}
