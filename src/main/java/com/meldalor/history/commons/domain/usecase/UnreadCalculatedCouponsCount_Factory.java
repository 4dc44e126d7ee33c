/*
 * Supplies UnreadCalculatedCouponsCount instances. Each get() resolves the history repository, the
 * session watcher and the app features from their providers, in that order, and passes them to
 * newInstance, which calls the constructor. Every call returns a new object.
 */
package com.meldalor.history.commons.domain.usecase;

import com.meldalor.core.config.api.domain.IAppFeatures;
import com.meldalor.core.session.api.domain.ISessionController;
import com.meldalor.history.api.domain.repository.IHistoryRepositoryRx;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UnreadCalculatedCouponsCount_Factory implements Factory<UnreadCalculatedCouponsCount> {
  /**
   * These three provider fields are final and are set only in the constructor.
   */
  private final Provider<IHistoryRepositoryRx> historyRepositoryProvider;

  private final Provider<ISessionController.Watcher> sessionWatcherProvider;

  private final Provider<IAppFeatures> appFeaturesProvider;

  public UnreadCalculatedCouponsCount_Factory(Provider<IHistoryRepositoryRx> historyRepositoryProvider,
      Provider<ISessionController.Watcher> sessionWatcherProvider,
      Provider<IAppFeatures> appFeaturesProvider) {
    // The providers are stored unchanged. A null is only noticed at get() time, as a
    // NullPointerException.
    this.historyRepositoryProvider = historyRepositoryProvider;
    this.sessionWatcherProvider = sessionWatcherProvider;
    this.appFeaturesProvider = appFeaturesProvider;
  }

  @Override
  public UnreadCalculatedCouponsCount get() {
    // The providers are queried again on every call, so the counter is built from whatever values
    // they return at that moment.
    return newInstance(historyRepositoryProvider.get(), sessionWatcherProvider.get(), appFeaturesProvider.get());
  }

  /**
   * Static alternative to the constructor that takes the same three providers in the same order.
   */
  public static UnreadCalculatedCouponsCount_Factory create(
      javax.inject.Provider<IHistoryRepositoryRx> historyRepositoryProvider,
      javax.inject.Provider<ISessionController.Watcher> sessionWatcherProvider,
      javax.inject.Provider<IAppFeatures> appFeaturesProvider) {
    return new UnreadCalculatedCouponsCount_Factory(historyRepositoryProvider, sessionWatcherProvider, appFeaturesProvider);
  }

  /**
   * Constructs the counter from already-resolved values, with no provider calls.
   */
  public static UnreadCalculatedCouponsCount newInstance(
      IHistoryRepositoryRx historyRepository, ISessionController.Watcher sessionWatcher,
      IAppFeatures appFeatures) {
    return new UnreadCalculatedCouponsCount(historyRepository, sessionWatcher, appFeatures);
  }
}
