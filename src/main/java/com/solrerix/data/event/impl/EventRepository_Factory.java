/*
 * Builds EventRepository objects from a dispatchers provider, an Rx-based event repository and a
 * FallibleInstanceToFResultMapper. The factory holds one Provider per dependency, set once through
 * the constructor or create. Each get resolves all three providers in that order and passes the
 * results to newInstance, which calls the EventRepository constructor, so no repository instance
 * is reused between calls.
 */
package com.solrerix.data.event.impl;

import com.solrerix.core.common.dispatchers.IDispatchersProvider;
import com.meldalor.core.commons.helper.FallibleInstanceToFResultMapper;
import com.meldalor.event.api.domain.repository.IEventRepositoryRx;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class EventRepository_Factory implements Factory<EventRepository> {
  private final Provider<IDispatchersProvider> dispatchersProvider;

  private final Provider<IEventRepositoryRx> eventRepositoryRxProvider;

  private final Provider<FallibleInstanceToFResultMapper> fallibleInstanceToFResultMapperProvider;

  public EventRepository_Factory(Provider<IDispatchersProvider> dispatchersProvider,
      Provider<IEventRepositoryRx> eventRepositoryRxProvider,
      Provider<FallibleInstanceToFResultMapper> fallibleInstanceToFResultMapperProvider) {
    this.dispatchersProvider = dispatchersProvider;
    this.eventRepositoryRxProvider = eventRepositoryRxProvider;
    this.fallibleInstanceToFResultMapperProvider = fallibleInstanceToFResultMapperProvider;
  }

  @Override
  public EventRepository get() {
    // The providers are queried on every call; any provider that fails stops construction before
    // the constructor runs.
    return newInstance(dispatchersProvider.get(), eventRepositoryRxProvider.get(), fallibleInstanceToFResultMapperProvider.get());
  }

  public static EventRepository_Factory create(Provider<IDispatchersProvider> dispatchersProvider,
      Provider<IEventRepositoryRx> eventRepositoryRxProvider,
      Provider<FallibleInstanceToFResultMapper> fallibleInstanceToFResultMapperProvider) {
    return new EventRepository_Factory(dispatchersProvider, eventRepositoryRxProvider, fallibleInstanceToFResultMapperProvider);
  }

  // The parameter order must match the EventRepository constructor, and get relies on it.
  public static EventRepository newInstance(IDispatchersProvider dispatchersProvider,
      IEventRepositoryRx eventRepositoryRx,
      FallibleInstanceToFResultMapper fallibleInstanceToFResultMapper) {
    return new EventRepository(dispatchersProvider, eventRepositoryRx, fallibleInstanceToFResultMapper);
  }
}
