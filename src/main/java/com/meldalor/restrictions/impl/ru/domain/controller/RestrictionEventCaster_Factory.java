/*
 * Supplies RestrictionEventCaster objects that depend only on a session watcher. Each get()
 * fetches the watcher from its provider and constructs a new caster.
 */
package com.meldalor.restrictions.impl.ru.domain.controller;

import com.meldalor.core.session.api.domain.ISessionController;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RestrictionEventCaster_Factory implements Factory<RestrictionEventCaster> {
  /**
   * Resolved when get() runs, not when the factory is built.
   */
  private final Provider<ISessionController.Watcher> sessionWatcherProvider;

  public RestrictionEventCaster_Factory(Provider<ISessionController.Watcher> sessionWatcherProvider) {
    this.sessionWatcherProvider = sessionWatcherProvider;
  }

  @Override
  public RestrictionEventCaster get() {
    return newInstance(sessionWatcherProvider.get());
  }

  public static RestrictionEventCaster_Factory create(
      Provider<ISessionController.Watcher> sessionWatcherProvider) {
    return new RestrictionEventCaster_Factory(sessionWatcherProvider);
  }

  /**
   * Direct construction path that get() also uses; it keeps no reference to the caster it returns.
   */
  public static RestrictionEventCaster newInstance(ISessionController.Watcher sessionWatcher) {
    return new RestrictionEventCaster(sessionWatcher);
  }
}
