/*
 * Supplies OperationsRepository objects wired to a data source and two mappers. The constructor
 * stores one provider per dependency, and get() resolves all three and forwards them to
 * newInstance. newInstance calls the repository constructor directly.
 */
package com.meldalor.operations.commons.domain.repository;

import com.meldalor.operations.commons.domain.mapper.HistoryItemDetailsResponseMapper;
import com.meldalor.operations.commons.domain.mapper.LineCouponMapper;
import com.meldalor.operations.commons.network.IOperationsDataSource;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class OperationsRepository_Factory implements Factory<OperationsRepository> {
  private final Provider<IOperationsDataSource> operationsDataSourceProvider;

  private final Provider<LineCouponMapper> lineCouponMapperProvider;

  private final Provider<HistoryItemDetailsResponseMapper> historyItemDetailsResponseMapperProvider;

  public OperationsRepository_Factory(
      Provider<IOperationsDataSource> operationsDataSourceProvider,
      Provider<LineCouponMapper> lineCouponMapperProvider,
      Provider<HistoryItemDetailsResponseMapper> historyItemDetailsResponseMapperProvider) {
    this.operationsDataSourceProvider = operationsDataSourceProvider;
    this.lineCouponMapperProvider = lineCouponMapperProvider;
    this.historyItemDetailsResponseMapperProvider = historyItemDetailsResponseMapperProvider;
  }

  @Override
  public OperationsRepository get() {
    // Providers are resolved left to right on every call, so each get() yields a new repository
    // built from whatever the three providers return at that moment. An exception from one
    // provider stops the later lookups.
    return newInstance(operationsDataSourceProvider.get(), lineCouponMapperProvider.get(), historyItemDetailsResponseMapperProvider.get());
  }

  public static OperationsRepository_Factory create(
      Provider<IOperationsDataSource> operationsDataSourceProvider,
      Provider<LineCouponMapper> lineCouponMapperProvider,
      Provider<HistoryItemDetailsResponseMapper> historyItemDetailsResponseMapperProvider) {
    return new OperationsRepository_Factory(operationsDataSourceProvider, lineCouponMapperProvider, historyItemDetailsResponseMapperProvider);
  }

  /**
   * newInstance passes its arguments straight to the constructor without checking them, so tests
   * or hand wiring can supply the mappers and the data source without providers.
   */
  public static OperationsRepository newInstance(IOperationsDataSource operationsDataSource,
      LineCouponMapper lineCouponMapper,
      HistoryItemDetailsResponseMapper historyItemDetailsResponseMapper) {
    return new OperationsRepository(operationsDataSource, lineCouponMapper, historyItemDetailsResponseMapper);
  }
}
