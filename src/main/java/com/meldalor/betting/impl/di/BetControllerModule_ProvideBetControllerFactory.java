/*
 * Supplies the IBetController binding by calling BetControllerModule.provideBetController instead
 * of a constructor. The factory holds the module instance plus eight providers. get() reads one
 * value from each provider and passes them, with the module, to the static provideBetController.
 * That method runs the module method and rejects a null result. The controller is therefore built
 * from a context, locale manager, bet and coupon-sell data sources, profile watcher, cache
 * factory, history repository and app features, all resolved at the moment get() runs.
 */
package com.meldalor.betting.impl.di;

import android.content.Context;

import com.meldalor.betting.api.domain.controller.IBetController;
import com.meldalor.betting.commons.network.IBetDataSource;
import com.meldalor.core.api.data.cashe.ICacheFactory;
import com.meldalor.core.api.ui.locale.ILocaleManager;
import com.meldalor.core.config.api.domain.IAppFeatures;
import com.meldalor.core.profile.api.domain.IProfileController;
import com.meldalor.coupon.commons.network.ICouponSellDataSource;
import com.meldalor.history.api.domain.repository.IHistoryRepositoryRx;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class BetControllerModule_ProvideBetControllerFactory implements Factory<IBetController> {
  /**
   * Holds the module object whose provideBetController builds the controller. It is stored
   * directly, not behind a Provider, so every get() on this factory uses the same module instance.
   */
  private final BetControllerModule module;

  private final Provider<Context> contextProvider;

  private final Provider<ILocaleManager> localeManagerProvider;

  private final Provider<IBetDataSource> betDataSourceProvider;

  private final Provider<IProfileController.Watcher> profileWatcherProvider;

  private final Provider<ICouponSellDataSource> couponSellDataSourceProvider;

  private final Provider<ICacheFactory> cacheFactoryProvider;

  private final Provider<IHistoryRepositoryRx> historyRepositoryProvider;

  private final Provider<IAppFeatures> appFeaturesProvider;

  public BetControllerModule_ProvideBetControllerFactory(BetControllerModule module,
      Provider<Context> contextProvider, Provider<ILocaleManager> localeManagerProvider,
      Provider<IBetDataSource> betDataSourceProvider,
      Provider<IProfileController.Watcher> profileWatcherProvider,
      Provider<ICouponSellDataSource> couponSellDataSourceProvider,
      Provider<ICacheFactory> cacheFactoryProvider,
      Provider<IHistoryRepositoryRx> historyRepositoryProvider,
      Provider<IAppFeatures> appFeaturesProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.localeManagerProvider = localeManagerProvider;
    this.betDataSourceProvider = betDataSourceProvider;
    this.profileWatcherProvider = profileWatcherProvider;
    this.couponSellDataSourceProvider = couponSellDataSourceProvider;
    this.cacheFactoryProvider = cacheFactoryProvider;
    this.historyRepositoryProvider = historyRepositoryProvider;
    this.appFeaturesProvider = appFeaturesProvider;
  }

  @Override
  public IBetController get() {
    // Each call queries all eight providers once, in parameter order, and then runs the module
    // method again. Whether that produces a new controller or reuses one is decided by the module,
    // not here.
    return provideBetController(module, contextProvider.get(), localeManagerProvider.get(), betDataSourceProvider.get(), profileWatcherProvider.get(), couponSellDataSourceProvider.get(), cacheFactoryProvider.get(), historyRepositoryProvider.get(), appFeaturesProvider.get());
  }

  /**
   * Only stores the module and providers, so none of the dependencies is resolved until get() is
   * called.
   */
  public static BetControllerModule_ProvideBetControllerFactory create(
      BetControllerModule module, Provider<Context> contextProvider,
      Provider<ILocaleManager> localeManagerProvider,
      Provider<IBetDataSource> betDataSourceProvider,
      Provider<IProfileController.Watcher> profileWatcherProvider,
      Provider<ICouponSellDataSource> couponSellDataSourceProvider,
      Provider<ICacheFactory> cacheFactoryProvider,
      Provider<IHistoryRepositoryRx> historyRepositoryProvider,
      Provider<IAppFeatures> appFeaturesProvider) {
    return new BetControllerModule_ProvideBetControllerFactory(module, contextProvider, localeManagerProvider, betDataSourceProvider, profileWatcherProvider, couponSellDataSourceProvider, cacheFactoryProvider, historyRepositoryProvider, appFeaturesProvider);
  }

  public static IBetController provideBetController(BetControllerModule instance, Context context,
      ILocaleManager localeManager, IBetDataSource betDataSource,
      IProfileController.Watcher profileWatcher, ICouponSellDataSource couponSellDataSource,
      ICacheFactory cacheFactory, IHistoryRepositoryRx historyRepository,
      IAppFeatures appFeatures) {
    // checkNotNullFromProvides throws a NullPointerException when the module method returns null,
    // so a null controller never leaves this factory. The arguments reach the module unchanged and
    // in the same order.
    return Preconditions.checkNotNullFromProvides(instance.provideBetController(context, localeManager, betDataSource, profileWatcher, couponSellDataSource, cacheFactory, historyRepository, appFeatures));
  }
}
