/*
 * Builds SponsorLogoProvider instances for Dagger through its Factory interface. Six javax.inject
 * Providers are held, one for each constructor dependency. Each get() call asks every provider for
 * a value and hands the values, in fixed order, to newInstance, which runs the SponsorLogoProvider
 * constructor. create wraps a set of providers in a new factory, and newInstance can be called
 * directly when the dependencies are already at hand.
 */
package com.meldalor.core.sportbook.impl.fon.sponsorlogo.provider;

import com.meldalor.core.api.appinfo.IAppMetaInfo;
import com.meldalor.core.api.data.RuntimeData;
import com.meldalor.core.api.ui.theme.IThemeManager;
import com.meldalor.core.commons.device.IDeviceInfo;
import com.meldalor.core.config.api.domain.IAppFeatures;
import com.meldalor.core.content.api.domain.IContentRepositoryRx;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Each field feeds the constructor parameter of the same type, and only get() reads them.
 */
public final class SponsorLogoProvider_Factory implements Factory<SponsorLogoProvider> {
  private final Provider<IContentRepositoryRx> contentRepositoryProvider;

  private final Provider<RuntimeData> runtimeDataProvider;

  private final Provider<IAppFeatures> appFeaturesProvider;

  private final Provider<IAppMetaInfo> appMetaInfoProvider;

  private final Provider<IDeviceInfo> deviceInfoProvider;

  private final Provider<IThemeManager> themeManagerProvider;

  public SponsorLogoProvider_Factory(
      Provider<IContentRepositoryRx> contentRepositoryProvider,
      Provider<RuntimeData> runtimeDataProvider,
      Provider<IAppFeatures> appFeaturesProvider,
      Provider<IAppMetaInfo> appMetaInfoProvider,
      Provider<IDeviceInfo> deviceInfoProvider,
      Provider<IThemeManager> themeManagerProvider) {
    this.contentRepositoryProvider = contentRepositoryProvider;
    this.runtimeDataProvider = runtimeDataProvider;
    this.appFeaturesProvider = appFeaturesProvider;
    this.appMetaInfoProvider = appMetaInfoProvider;
    this.deviceInfoProvider = deviceInfoProvider;
    this.themeManagerProvider = themeManagerProvider;
  }

  /**
   * Providers are resolved on every call rather than in the constructor, so dependencies are
   * fetched only when an instance is needed, and each call constructs a new SponsorLogoProvider.
   */
  @Override
  public SponsorLogoProvider get() {
    return newInstance(
        contentRepositoryProvider.get(),
        runtimeDataProvider.get(),
        appFeaturesProvider.get(),
        appMetaInfoProvider.get(),
        deviceInfoProvider.get(),
        themeManagerProvider.get());
  }

  /**
   * Static entry point with the same parameters as the constructor, so callers never need the
   * constructor directly.
   */
  public static SponsorLogoProvider_Factory create(
      Provider<IContentRepositoryRx> contentRepositoryProvider,
      Provider<RuntimeData> runtimeDataProvider,
      Provider<IAppFeatures> appFeaturesProvider,
      Provider<IAppMetaInfo> appMetaInfoProvider,
      Provider<IDeviceInfo> deviceInfoProvider,
      Provider<IThemeManager> themeManagerProvider) {
    return new SponsorLogoProvider_Factory(contentRepositoryProvider, runtimeDataProvider, appFeaturesProvider, appMetaInfoProvider, deviceInfoProvider, themeManagerProvider);
  }

  /**
   * Argument order must match the SponsorLogoProvider constructor; get() passes the resolved
   * dependencies through here in that order.
   */
  public static SponsorLogoProvider newInstance(
      IContentRepositoryRx contentRepository,
      RuntimeData runtimeData,
      IAppFeatures appFeatures,
      IAppMetaInfo appMetaInfo,
      IDeviceInfo deviceInfo,
      IThemeManager themeManager) {
    return new SponsorLogoProvider(contentRepository, runtimeData, appFeatures, appMetaInfo, deviceInfo, themeManager);
  }
}
