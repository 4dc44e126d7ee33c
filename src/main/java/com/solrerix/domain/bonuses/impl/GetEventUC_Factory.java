/*
 * Provides GetEventUC objects for Dagger from an event-repository provider that is stored here and
 * consulted only inside get().
 */
package com.solrerix.domain.bonuses.impl;

import com.solrerix.data.event.api.IEventRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetEventUC_Factory implements Factory<GetEventUC> {
  private final Provider<IEventRepository> eventRepositoryProvider;

  public GetEventUC_Factory(Provider<IEventRepository> eventRepositoryProvider) {
    this.eventRepositoryProvider = eventRepositoryProvider;
  }

  @Override
  public GetEventUC get() {
    // Creates a new GetEventUC on each call, passing the repository the provider returns at that
    // time.
    return newInstance(eventRepositoryProvider.get());
  }

  public static GetEventUC_Factory create(Provider<IEventRepository> eventRepositoryProvider) {
    return new GetEventUC_Factory(eventRepositoryProvider);
  }

  public static GetEventUC newInstance(IEventRepository eventRepository) {
    return new GetEventUC(eventRepository);
  }
}
