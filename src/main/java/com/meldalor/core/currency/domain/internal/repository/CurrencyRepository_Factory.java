/*
 * Creates CurrencyRepository objects that combine a currency cache with a currency data source.
 * Each get resolves both providers and builds a new repository through newInstance; create only
 * stores the providers.
 */
package com.meldalor.core.currency.domain.internal.repository;

import com.meldalor.core.currency.network.ICurrencyDataSource;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CurrencyRepository_Factory implements Factory<CurrencyRepository> {
  /**
   * Asks for the ICurrencyCache interface rather than CurrencyCache, so the graph needs a binding
   * from that interface to an implementation.
   */
  private final Provider<ICurrencyCache> currencyCacheProvider;

  private final Provider<ICurrencyDataSource> currencyDataSourceProvider;

  public CurrencyRepository_Factory(Provider<ICurrencyCache> currencyCacheProvider,
      Provider<ICurrencyDataSource> currencyDataSourceProvider) {
    this.currencyCacheProvider = currencyCacheProvider;
    this.currencyDataSourceProvider = currencyDataSourceProvider;
  }

  @Override
  public CurrencyRepository get() {
    return newInstance(currencyCacheProvider.get(), currencyDataSourceProvider.get());
  }

  public static CurrencyRepository_Factory create(Provider<ICurrencyCache> currencyCacheProvider,
      Provider<ICurrencyDataSource> currencyDataSourceProvider) {
    return new CurrencyRepository_Factory(currencyCacheProvider, currencyDataSourceProvider);
  }

  /**
   * Parameters follow the constructor's order: cache first, then data source.
   */
  public static CurrencyRepository newInstance(ICurrencyCache currencyCache,
      ICurrencyDataSource currencyDataSource) {
    return new CurrencyRepository(currencyCache, currencyDataSource);
  }
}
