/*
 * Supplies EventAgent instances to Dagger. The factory holds six providers, and each get() call
 * pulls one value from every provider and passes them to newInstance, which calls the EventAgent
 * constructor directly. create() only wraps the given providers in a new factory, while
 * newInstance lets a caller that already holds the six dependencies build an agent without any
 * providers. Nothing is cached here, so each get() builds a new EventAgent, and any sharing of its
 * dependencies depends on how the providers themselves behave.
 */
package com.meldalor.event.commons.domain.agent;

import com.meldalor.core.api.ui.locale.ILocaleManager;
import com.meldalor.core.sportbook.api.logo.ILogoRepository;
import com.meldalor.core.sportbook.commons.specialtablescatalog.ISpecialTablesCatalogRepository;
import com.meldalor.event.api.domain.repository.IEventRepositoryRx;
import com.meldalor.line.commons.domain.mapper.ISportUCTournamentsMapper;
import com.meldalor.line.commons.domain.repository.ISportRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class EventAgent_Factory implements Factory<EventAgent> {
  /**
   * Providers are stored instead of resolved values, so no dependency is obtained until get()
   * runs.
   */
  private final Provider<IEventRepositoryRx> eventRepositoryProvider;

  private final Provider<ILogoRepository> logoRepositoryProvider;

  private final Provider<ISportRepository> sportRepositoryProvider;

  private final Provider<ISpecialTablesCatalogRepository> specialTablesCatalogRepositoryProvider;

  private final Provider<ISportUCTournamentsMapper> sportUCMapperProvider;

  private final Provider<ILocaleManager> localeManagerProvider;

  public EventAgent_Factory(Provider<IEventRepositoryRx> eventRepositoryProvider,
      Provider<ILogoRepository> logoRepositoryProvider,
      Provider<ISportRepository> sportRepositoryProvider,
      Provider<ISpecialTablesCatalogRepository> specialTablesCatalogRepositoryProvider,
      Provider<ISportUCTournamentsMapper> sportUCMapperProvider,
      Provider<ILocaleManager> localeManagerProvider) {
    this.eventRepositoryProvider = eventRepositoryProvider;
    this.logoRepositoryProvider = logoRepositoryProvider;
    this.sportRepositoryProvider = sportRepositoryProvider;
    this.specialTablesCatalogRepositoryProvider = specialTablesCatalogRepositoryProvider;
    this.sportUCMapperProvider = sportUCMapperProvider;
    this.localeManagerProvider = localeManagerProvider;
  }

  @Override
  public EventAgent get() {
    // Providers are queried left to right on every call, so a provider that makes new objects
    // gives each agent its own dependency.
    return newInstance(eventRepositoryProvider.get(), logoRepositoryProvider.get(), sportRepositoryProvider.get(), specialTablesCatalogRepositoryProvider.get(), sportUCMapperProvider.get(), localeManagerProvider.get());
  }

  /**
   * Static entry point for wiring code; it does no work beyond the constructor and calls no
   * provider.
   */
  public static EventAgent_Factory create(Provider<IEventRepositoryRx> eventRepositoryProvider,
      Provider<ILogoRepository> logoRepositoryProvider,
      Provider<ISportRepository> sportRepositoryProvider,
      Provider<ISpecialTablesCatalogRepository> specialTablesCatalogRepositoryProvider,
      Provider<ISportUCTournamentsMapper> sportUCMapperProvider,
      Provider<ILocaleManager> localeManagerProvider) {
    return new EventAgent_Factory(eventRepositoryProvider, logoRepositoryProvider, sportRepositoryProvider, specialTablesCatalogRepositoryProvider, sportUCMapperProvider, localeManagerProvider);
  }

  /**
   * Parameter order matches the EventAgent constructor, and get() relies on that order when it
   * forwards the provider values.
   */
  public static EventAgent newInstance(IEventRepositoryRx eventRepository,
      ILogoRepository logoRepository, ISportRepository sportRepository,
      ISpecialTablesCatalogRepository specialTablesCatalogRepository,
      ISportUCTournamentsMapper sportUCMapper, ILocaleManager localeManager) {
    return new EventAgent(eventRepository, logoRepository, sportRepository, specialTablesCatalogRepository, sportUCMapper, localeManager);
  }
}
