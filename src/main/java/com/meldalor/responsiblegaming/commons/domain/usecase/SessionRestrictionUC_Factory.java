/*
 * Builds SessionRestrictionUC instances for Dagger from six providers: an application Context, a
 * restrictions watcher, a session watcher, a scope settings repository, a scheduler provider and a
 * clock. The constructor and create only store the providers, and nothing is resolved until get is
 * called. get pulls one value from each provider in constructor order and passes them to
 * newInstance. newInstance is the one place in this class that calls the SessionRestrictionUC
 * constructor, so a change to that constructor's parameters has to be mirrored here.
 */
package com.meldalor.responsiblegaming.commons.domain.usecase;

import android.content.Context;

import com.meldalor.core.clock.api.IClock;
import com.meldalor.core.commons.async.ISchedulerProvider;
import com.meldalor.core.self.api.domain.IScopeSettingsRepository;
import com.meldalor.core.session.api.domain.ISessionController;
import com.meldalor.restrictions.api.fon.domain.controller.IRestrictionsController;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SessionRestrictionUC_Factory implements Factory<SessionRestrictionUC> {
  /**
   * Providers are held instead of values so that each get call resolves its dependencies afresh,
   * following whatever scoping the providers themselves apply.
   */
  private final Provider<Context> appContextProvider;

  private final Provider<IRestrictionsController.Watcher> restrictionsWatcherProvider;

  private final Provider<ISessionController.Watcher> sessionWatcherProvider;

  private final Provider<IScopeSettingsRepository> scopeSettingsRepositoryProvider;

  private final Provider<ISchedulerProvider> schedulerProvider;

  private final Provider<IClock> clockProvider;

  public SessionRestrictionUC_Factory(Provider<Context> appContextProvider,
      Provider<IRestrictionsController.Watcher> restrictionsWatcherProvider,
      Provider<ISessionController.Watcher> sessionWatcherProvider,
      Provider<IScopeSettingsRepository> scopeSettingsRepositoryProvider,
      Provider<ISchedulerProvider> schedulerProvider, Provider<IClock> clockProvider) {
    this.appContextProvider = appContextProvider;
    this.restrictionsWatcherProvider = restrictionsWatcherProvider;
    this.sessionWatcherProvider = sessionWatcherProvider;
    this.scopeSettingsRepositoryProvider = scopeSettingsRepositoryProvider;
    this.schedulerProvider = schedulerProvider;
    this.clockProvider = clockProvider;
  }

  /**
   * Each call asks every provider once and builds a new SessionRestrictionUC, unless the caller
   * caches the result.
   */
  @Override
  public SessionRestrictionUC get() {
    return newInstance(appContextProvider.get(), restrictionsWatcherProvider.get(), sessionWatcherProvider.get(), scopeSettingsRepositoryProvider.get(), schedulerProvider.get(), clockProvider.get());
  }

  /**
   * Static counterpart of the constructor; it stores the providers without calling any of them.
   */
  public static SessionRestrictionUC_Factory create(Provider<Context> appContextProvider,
      Provider<IRestrictionsController.Watcher> restrictionsWatcherProvider,
      Provider<ISessionController.Watcher> sessionWatcherProvider,
      Provider<IScopeSettingsRepository> scopeSettingsRepositoryProvider,
      Provider<ISchedulerProvider> schedulerProvider, Provider<IClock> clockProvider) {
    return new SessionRestrictionUC_Factory(appContextProvider, restrictionsWatcherProvider, sessionWatcherProvider, scopeSettingsRepositoryProvider, schedulerProvider, clockProvider);
  }

  /**
   * Skips the providers, so a caller that already holds the six values can build the use case
   * directly.
   */
  public static SessionRestrictionUC newInstance(Context appContext,
      IRestrictionsController.Watcher restrictionsWatcher, ISessionController.Watcher sessionWatcher,
      IScopeSettingsRepository scopeSettingsRepository, ISchedulerProvider schedulerProvider,
      IClock clock) {
    return new SessionRestrictionUC(appContext, restrictionsWatcher, sessionWatcher, scopeSettingsRepository, schedulerProvider, clock);
  }
}
