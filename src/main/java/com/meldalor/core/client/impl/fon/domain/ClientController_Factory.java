/*
 * Builds ClientController instances for injection by taking a data source and an
 * AvailablePeriodsMapper from their providers on each get call. The static create method wraps
 * providers without resolving them, while newInstance builds a controller straight from
 * dependencies that are already available.
 */
package com.meldalor.core.client.impl.fon.domain;

import com.meldalor.core.client.impl.fon.domain.mapper.AvailablePeriodsMapper;
import com.meldalor.core.client.impl.fon.network.IClientDataSource;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ClientController_Factory implements Factory<ClientController> {
  private final Provider<IClientDataSource> dataSourceProvider;

  private final Provider<AvailablePeriodsMapper> availablePeriodsMapperProvider;

  public ClientController_Factory(Provider<IClientDataSource> dataSourceProvider,
      Provider<AvailablePeriodsMapper> availablePeriodsMapperProvider) {
    this.dataSourceProvider = dataSourceProvider;
    this.availablePeriodsMapperProvider = availablePeriodsMapperProvider;
  }

  @Override
  public ClientController get() {
    // Both providers are asked again on every call, so each new ClientController receives whatever
    // instances those providers return at that moment; any sharing comes from the providers, not
    // from here.
    return newInstance(dataSourceProvider.get(), availablePeriodsMapperProvider.get());
  }

  public static ClientController_Factory create(
      Provider<IClientDataSource> dataSourceProvider,
      Provider<AvailablePeriodsMapper> availablePeriodsMapperProvider) {
    return new ClientController_Factory(dataSourceProvider, availablePeriodsMapperProvider);
  }

  public static ClientController newInstance(IClientDataSource dataSource,
      AvailablePeriodsMapper availablePeriodsMapper) {
    return new ClientController(dataSource, availablePeriodsMapper);
  }
}
