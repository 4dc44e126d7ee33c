/*
 * Builds AllRewardsUC instances for Dagger from seven providers. The constructor or create only
 * stores the providers. Each get call asks every provider for an instance and passes them to
 * newInstance, which calls the AllRewardsUC constructor with the arguments in the same order.
 * Nothing is cached here, so every get yields a new AllRewardsUC, and whether its dependencies are
 * shared depends on what each provider returns. newInstance can also be called directly with ready
 * objects, which skips the providers.
 */
package com.meldalor.bonuses.impl.domain;

import com.meldalor.bonuses.api.domain.IBonusesRepositoryRx;
import com.meldalor.bonuses.impl.network.IPromoCodesDataSource;
import com.meldalor.core.commons.converter.IJSONConverter;
import com.meldalor.core.commons.device.IDeviceInfo;
import com.meldalor.core.config.api.domain.IAppFeatures;
import com.meldalor.core.session.api.domain.ISessionController.Watcher;
import com.meldalor.loyalty.commons.domain.controller.ILoyaltyController;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AllRewardsUC_Factory implements Factory<AllRewardsUC> {
  private final Provider<IBonusesRepositoryRx> bonusesRepositoryProvider;

  private final Provider<IAppFeatures> appFeaturesProvider;

  private final Provider<IPromoCodesDataSource> promoCodesDataSourceProvider;

  private final Provider<ILoyaltyController> loyaltyControllerProvider;

  private final Provider<IDeviceInfo> deviceInfoProvider;

  /**
   * Watcher is the type nested in ISessionController and is imported directly.
   */
  private final Provider<Watcher> sessionWatcherProvider;

  private final Provider<IJSONConverter> jsonConverterProvider;

  public AllRewardsUC_Factory(Provider<IBonusesRepositoryRx> bonusesRepositoryProvider,
      Provider<IAppFeatures> appFeaturesProvider,
      Provider<IPromoCodesDataSource> promoCodesDataSourceProvider,
      Provider<ILoyaltyController> loyaltyControllerProvider,
      Provider<IDeviceInfo> deviceInfoProvider, Provider<Watcher> sessionWatcherProvider,
      Provider<IJSONConverter> jsonConverterProvider) {
    this.bonusesRepositoryProvider = bonusesRepositoryProvider;
    this.appFeaturesProvider = appFeaturesProvider;
    this.promoCodesDataSourceProvider = promoCodesDataSourceProvider;
    this.loyaltyControllerProvider = loyaltyControllerProvider;
    this.deviceInfoProvider = deviceInfoProvider;
    this.sessionWatcherProvider = sessionWatcherProvider;
    this.jsonConverterProvider = jsonConverterProvider;
  }

  /**
   * Providers are queried left to right on each call, so a provider that throws stops construction
   * before later providers are touched and before any AllRewardsUC exists.
   */
  @Override
  public AllRewardsUC get() {
    return newInstance(bonusesRepositoryProvider.get(), appFeaturesProvider.get(), promoCodesDataSourceProvider.get(), loyaltyControllerProvider.get(), deviceInfoProvider.get(), sessionWatcherProvider.get(), jsonConverterProvider.get());
  }

  /**
   * Gives the same result as calling the constructor, as a static entry point.
   */
  public static AllRewardsUC_Factory create(
      Provider<IBonusesRepositoryRx> bonusesRepositoryProvider,
      Provider<IAppFeatures> appFeaturesProvider,
      Provider<IPromoCodesDataSource> promoCodesDataSourceProvider,
      Provider<ILoyaltyController> loyaltyControllerProvider,
      Provider<IDeviceInfo> deviceInfoProvider, Provider<Watcher> sessionWatcherProvider,
      Provider<IJSONConverter> jsonConverterProvider) {
    return new AllRewardsUC_Factory(bonusesRepositoryProvider, appFeaturesProvider, promoCodesDataSourceProvider, loyaltyControllerProvider, deviceInfoProvider, sessionWatcherProvider, jsonConverterProvider);
  }

  /**
   * Takes dependencies that are already built and hands them straight to the constructor,
   * bypassing all providers.
   */
  public static AllRewardsUC newInstance(IBonusesRepositoryRx bonusesRepository,
      IAppFeatures appFeatures, IPromoCodesDataSource promoCodesDataSource,
      ILoyaltyController loyaltyController, IDeviceInfo deviceInfo, Watcher sessionWatcher,
      IJSONConverter jsonConverter) {
    return new AllRewardsUC(bonusesRepository, appFeatures, promoCodesDataSource, loyaltyController, deviceInfo, sessionWatcher, jsonConverter);
  }
}
