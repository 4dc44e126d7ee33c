/*
 * Produces the ILoyaltyController binding by handing eight dependencies to a
 * LoyaltyControllerModule instance: a loyalty data source, a versions repository, session and
 * profile watchers, profile settings, device info, app features and app meta info. Unlike the
 * companion-based URL factories, this factory keeps the module object itself, because
 * provideLoyaltyController is called on an instance. get() resolves every provider on each call
 * and routes through the static provideLoyaltyController, which null-checks the module's result.
 */
package com.meldalor.loyalty.impl.fon.di;

import com.meldalor.core.api.appinfo.IAppMetaInfo;
import com.meldalor.core.commons.device.IDeviceInfo;
import com.meldalor.core.config.api.domain.IAppFeatures;
import com.meldalor.core.profile.api.domain.IProfileController;
import com.meldalor.core.profile.api.domain.IProfileSettingsController;
import com.meldalor.core.session.api.domain.ISessionController;
import com.meldalor.core.version.api.domain.IVersionsRepositoryRx;
import com.meldalor.loyalty.commons.domain.controller.ILoyaltyController;
import com.meldalor.loyalty.commons.network.ILoyaltyDataSource;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class LoyaltyControllerModule_ProvideLoyaltyControllerFactory implements Factory<ILoyaltyController> {
  /**
   * The module whose provideLoyaltyController performs the construction. It is used as the call
   * receiver and is not resolved through a provider.
   */
  private final LoyaltyControllerModule module;

  private final Provider<ILoyaltyDataSource> loyaltyDataSourceProvider;

  private final Provider<IVersionsRepositoryRx> versionsRepositoryProvider;

  private final Provider<ISessionController.Watcher> sessionWatcherProvider;

  private final Provider<IProfileController.Watcher> profileWatcherProvider;

  private final Provider<IProfileSettingsController> profileSettingsProvider;

  private final Provider<IDeviceInfo> deviceInfoProvider;

  private final Provider<IAppFeatures> appFeaturesProvider;

  private final Provider<IAppMetaInfo> appMetaInfoProvider;

  public LoyaltyControllerModule_ProvideLoyaltyControllerFactory(LoyaltyControllerModule module,
      Provider<ILoyaltyDataSource> loyaltyDataSourceProvider,
      Provider<IVersionsRepositoryRx> versionsRepositoryProvider,
      Provider<ISessionController.Watcher> sessionWatcherProvider,
      Provider<IProfileController.Watcher> profileWatcherProvider,
      Provider<IProfileSettingsController> profileSettingsProvider,
      Provider<IDeviceInfo> deviceInfoProvider, Provider<IAppFeatures> appFeaturesProvider,
      Provider<IAppMetaInfo> appMetaInfoProvider) {
    this.module = module;
    this.loyaltyDataSourceProvider = loyaltyDataSourceProvider;
    this.versionsRepositoryProvider = versionsRepositoryProvider;
    this.sessionWatcherProvider = sessionWatcherProvider;
    this.profileWatcherProvider = profileWatcherProvider;
    this.profileSettingsProvider = profileSettingsProvider;
    this.deviceInfoProvider = deviceInfoProvider;
    this.appFeaturesProvider = appFeaturesProvider;
    this.appMetaInfoProvider = appMetaInfoProvider;
  }

  @Override
  public ILoyaltyController get() {
    // All eight providers are resolved before the module is called, in the order of the module
    // method's parameters. An exception from any of them aborts creation, and no controller is
    // cached here.
    return provideLoyaltyController(module, loyaltyDataSourceProvider.get(), versionsRepositoryProvider.get(), sessionWatcherProvider.get(), profileWatcherProvider.get(), profileSettingsProvider.get(), deviceInfoProvider.get(), appFeaturesProvider.get(), appMetaInfoProvider.get());
  }

  /**
   * Only wraps the module and providers. Nothing is resolved until get() runs.
   */
  public static LoyaltyControllerModule_ProvideLoyaltyControllerFactory create(
      LoyaltyControllerModule module, Provider<ILoyaltyDataSource> loyaltyDataSourceProvider,
      Provider<IVersionsRepositoryRx> versionsRepositoryProvider,
      Provider<ISessionController.Watcher> sessionWatcherProvider,
      Provider<IProfileController.Watcher> profileWatcherProvider,
      Provider<IProfileSettingsController> profileSettingsProvider,
      Provider<IDeviceInfo> deviceInfoProvider, Provider<IAppFeatures> appFeaturesProvider,
      Provider<IAppMetaInfo> appMetaInfoProvider) {
    return new LoyaltyControllerModule_ProvideLoyaltyControllerFactory(module, loyaltyDataSourceProvider, versionsRepositoryProvider, sessionWatcherProvider, profileWatcherProvider, profileSettingsProvider, deviceInfoProvider, appFeaturesProvider, appMetaInfoProvider);
  }

  /**
   * Static form for callers that already hold the dependencies. instance must be non-null because
   * the call is made on it. A null return from the module throws a NullPointerException through
   * checkNotNullFromProvides.
   */
  public static ILoyaltyController provideLoyaltyController(LoyaltyControllerModule instance,
      ILoyaltyDataSource loyaltyDataSource, IVersionsRepositoryRx versionsRepository,
      ISessionController.Watcher sessionWatcher, IProfileController.Watcher profileWatcher,
      IProfileSettingsController profileSettings, IDeviceInfo deviceInfo, IAppFeatures appFeatures,
      IAppMetaInfo appMetaInfo) {
    return Preconditions.checkNotNullFromProvides(instance.provideLoyaltyController(loyaltyDataSource, versionsRepository, sessionWatcher, profileWatcher, profileSettings, deviceInfo, appFeatures, appMetaInfo));
  }
}
