/*
 * Supplies HistoryManager objects to a Dagger graph. The factory keeps one javax.inject.Provider
 * for each of the six HistoryManager constructor arguments. On every get() it asks each provider
 * for a value and passes them to newInstance, which calls the constructor. The factory caches
 * nothing itself, so whether dependencies are shared between managers is up to the providers it
 * was given.
 */
package com.meldalor.history.commons.domain.manager;

import com.meldalor.core.api.ui.locale.ILocaleManager;
import com.meldalor.core.commons.lifecycle.ApplicationLifecycleOwner;
import com.meldalor.core.config.api.domain.IAppFeatures;
import com.meldalor.core.session.api.domain.ISessionController;
import com.meldalor.coupon.commons.network.ICouponSellDataSource;
import com.meldalor.history.commons.network.IHistoryDataSource;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class HistoryManager_Factory implements Factory<HistoryManager> {
  /**
   * The six provider fields are assigned once in the constructor and never change. Each factory
   * instance therefore always resolves its dependencies through the same providers.
   */
  private final Provider<IHistoryDataSource> historyDataSourceProvider;

  private final Provider<ICouponSellDataSource> couponDataSourceProvider;

  private final Provider<ISessionController.Watcher> sessionWatcherProvider;

  private final Provider<IAppFeatures> appFeaturesProvider;

  private final Provider<ILocaleManager> localeManagerProvider;

  private final Provider<ApplicationLifecycleOwner> lifecycleOwnerProvider;

  public HistoryManager_Factory(Provider<IHistoryDataSource> historyDataSourceProvider,
      Provider<ICouponSellDataSource> couponDataSourceProvider,
      Provider<ISessionController.Watcher> sessionWatcherProvider,
      Provider<IAppFeatures> appFeaturesProvider, Provider<ILocaleManager> localeManagerProvider,
      Provider<ApplicationLifecycleOwner> lifecycleOwnerProvider) {
    // No null checks are made here. A null provider is only noticed when get() dereferences it and
    // throws a NullPointerException.
    this.historyDataSourceProvider = historyDataSourceProvider;
    this.couponDataSourceProvider = couponDataSourceProvider;
    this.sessionWatcherProvider = sessionWatcherProvider;
    this.appFeaturesProvider = appFeaturesProvider;
    this.localeManagerProvider = localeManagerProvider;
    this.lifecycleOwnerProvider = lifecycleOwnerProvider;
  }

  @Override
  public HistoryManager get() {
    // Providers are called left to right in constructor-parameter order, so any side effects of
    // resolving them happen in that order. Because nothing is stored, each call builds a new
    // HistoryManager.
    return newInstance(historyDataSourceProvider.get(), couponDataSourceProvider.get(), sessionWatcherProvider.get(), appFeaturesProvider.get(), localeManagerProvider.get(), lifecycleOwnerProvider.get());
  }

  /**
   * Static counterpart of the constructor, taking the same six providers in the same order and
   * wrapping them without checking them.
   */
  public static HistoryManager_Factory create(
      javax.inject.Provider<IHistoryDataSource> historyDataSourceProvider,
      javax.inject.Provider<ICouponSellDataSource> couponDataSourceProvider,
      javax.inject.Provider<ISessionController.Watcher> sessionWatcherProvider,
      javax.inject.Provider<IAppFeatures> appFeaturesProvider,
      javax.inject.Provider<ILocaleManager> localeManagerProvider,
      javax.inject.Provider<ApplicationLifecycleOwner> lifecycleOwnerProvider) {
    return new HistoryManager_Factory(historyDataSourceProvider, couponDataSourceProvider, sessionWatcherProvider, appFeaturesProvider, localeManagerProvider, lifecycleOwnerProvider);
  }

  /**
   * Builds a HistoryManager straight from already-resolved objects and skips the providers
   * entirely. get() funnels through this method, so construction logic lives in one place.
   */
  public static HistoryManager newInstance(IHistoryDataSource historyDataSource,
      ICouponSellDataSource couponDataSource, ISessionController.Watcher sessionWatcher,
      IAppFeatures appFeatures, ILocaleManager localeManager,
      ApplicationLifecycleOwner lifecycleOwner) {
    return new HistoryManager(historyDataSource, couponDataSource, sessionWatcher, appFeatures, localeManager, lifecycleOwner);
  }
}
