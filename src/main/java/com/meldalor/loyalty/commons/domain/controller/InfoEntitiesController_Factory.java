/*
 * Builds InfoEntitiesController objects for Dagger from eight dependencies: content and history
 * repositories, session and profile watchers, a scheduler provider, two URL strings and a locale
 * manager. The factory is made once through create or the constructor and keeps only Provider
 * handles, so nothing is resolved until get runs. Each get resolves every provider and passes the
 * values, in a fixed order, to newInstance, which calls the InfoEntitiesController constructor
 * directly.
 */
package com.meldalor.loyalty.commons.domain.controller;

import com.meldalor.core.api.ui.locale.ILocaleManager;
import com.meldalor.core.commons.async.ISchedulerProvider;
import com.meldalor.core.content.api.domain.IContentRepositoryRx;
import com.meldalor.core.profile.api.domain.IProfileController;
import com.meldalor.core.session.api.domain.ISessionController;
import com.meldalor.history.api.domain.repository.IHistoryRepositoryRx;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class InfoEntitiesController_Factory implements Factory<InfoEntitiesController> {
  private final Provider<IContentRepositoryRx> contentRepositoryProvider;

  private final Provider<ISessionController.Watcher> sessionWatcherProvider;

  private final Provider<IProfileController.Watcher> profileWatcherProvider;

  private final Provider<ISchedulerProvider> schedulerProvider;

  private final Provider<IHistoryRepositoryRx> historyRepositoryProvider;

  /**
   * staticUrlProvider and siteBaseUrlProvider share the type Provider<String>, so only their
   * position in the constructor and in create tells them apart; swapping the two arguments would
   * still compile but would cross the URLs.
   */
  private final Provider<String> staticUrlProvider;

  private final Provider<String> siteBaseUrlProvider;

  private final Provider<ILocaleManager> localeManagerProvider;

  public InfoEntitiesController_Factory(Provider<IContentRepositoryRx> contentRepositoryProvider,
      Provider<ISessionController.Watcher> sessionWatcherProvider,
      Provider<IProfileController.Watcher> profileWatcherProvider,
      Provider<ISchedulerProvider> schedulerProvider,
      Provider<IHistoryRepositoryRx> historyRepositoryProvider,
      Provider<String> staticUrlProvider, Provider<String> siteBaseUrlProvider,
      Provider<ILocaleManager> localeManagerProvider) {
    this.contentRepositoryProvider = contentRepositoryProvider;
    this.sessionWatcherProvider = sessionWatcherProvider;
    this.profileWatcherProvider = profileWatcherProvider;
    this.schedulerProvider = schedulerProvider;
    this.historyRepositoryProvider = historyRepositoryProvider;
    this.staticUrlProvider = staticUrlProvider;
    this.siteBaseUrlProvider = siteBaseUrlProvider;
    this.localeManagerProvider = localeManagerProvider;
  }

  @Override
  public InfoEntitiesController get() {
    // Nothing is cached here: every call asks each of the eight providers again and returns a new
    // controller, so any single-instance behaviour has to come from how these providers or this
    // factory are scoped in the component.
    return newInstance(contentRepositoryProvider.get(), sessionWatcherProvider.get(), profileWatcherProvider.get(), schedulerProvider.get(), historyRepositoryProvider.get(), staticUrlProvider.get(), siteBaseUrlProvider.get(), localeManagerProvider.get());
  }

  public static InfoEntitiesController_Factory create(
      Provider<IContentRepositoryRx> contentRepositoryProvider,
      Provider<ISessionController.Watcher> sessionWatcherProvider,
      Provider<IProfileController.Watcher> profileWatcherProvider,
      Provider<ISchedulerProvider> schedulerProvider,
      Provider<IHistoryRepositoryRx> historyRepositoryProvider,
      Provider<String> staticUrlProvider, Provider<String> siteBaseUrlProvider,
      Provider<ILocaleManager> localeManagerProvider) {
    return new InfoEntitiesController_Factory(contentRepositoryProvider, sessionWatcherProvider, profileWatcherProvider, schedulerProvider, historyRepositoryProvider, staticUrlProvider, siteBaseUrlProvider, localeManagerProvider);
  }

  /**
   * Static so that a caller holding concrete values can build the controller without providers;
   * the parameter order mirrors the constructor, including staticUrl before siteBaseUrl.
   */
  public static InfoEntitiesController newInstance(IContentRepositoryRx contentRepository,
      ISessionController.Watcher sessionWatcher, IProfileController.Watcher profileWatcher,
      ISchedulerProvider schedulerProvider, IHistoryRepositoryRx historyRepository,
      String staticUrl, String siteBaseUrl, ILocaleManager localeManager) {
    return new InfoEntitiesController(contentRepository, sessionWatcher, profileWatcher, schedulerProvider, historyRepository, staticUrl, siteBaseUrl, localeManager);
  }
}
