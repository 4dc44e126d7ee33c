/*
 * Produces RestrictionFeaturesAgent instances from a session watcher and a restrictions watcher.
 * get() resolves both providers on each call, and newInstance constructs a new agent from them.
 */
package com.meldalor.restrictions.impl.ru.domain.agent;

import com.meldalor.core.session.api.domain.ISessionController;
import com.meldalor.restrictions.api.fon.domain.controller.IRestrictionsController;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RestrictionFeaturesAgent_Factory implements Factory<RestrictionFeaturesAgent> {
  private final Provider<ISessionController.Watcher> sessionWatcherProvider;

  private final Provider<IRestrictionsController.Watcher> restrictionWatcherProvider;

  public RestrictionFeaturesAgent_Factory(
      Provider<ISessionController.Watcher> sessionWatcherProvider,
      Provider<IRestrictionsController.Watcher> restrictionWatcherProvider) {
    this.sessionWatcherProvider = sessionWatcherProvider;
    this.restrictionWatcherProvider = restrictionWatcherProvider;
  }

  @Override
  public RestrictionFeaturesAgent get() {
    // The session watcher is passed first and the restrictions watcher second, matching the
    // constructor's parameter order. Swapping them would not compile, because the two types
    // differ.
    return newInstance(sessionWatcherProvider.get(), restrictionWatcherProvider.get());
  }

  public static RestrictionFeaturesAgent_Factory create(
      Provider<ISessionController.Watcher> sessionWatcherProvider,
      Provider<IRestrictionsController.Watcher> restrictionWatcherProvider) {
    return new RestrictionFeaturesAgent_Factory(sessionWatcherProvider, restrictionWatcherProvider);
  }

  /**
   * Creates a new agent on every call; no instance is cached here.
   */
  public static RestrictionFeaturesAgent newInstance(ISessionController.Watcher sessionWatcher,
      IRestrictionsController.Watcher restrictionWatcher) {
    return new RestrictionFeaturesAgent(sessionWatcher, restrictionWatcher);
  }
}
