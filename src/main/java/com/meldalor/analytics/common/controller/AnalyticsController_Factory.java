/*
 * Builds AnalyticsController objects from eight providers covering an Android Context, app meta
 * info, app features and five controller interfaces. create only keeps the providers; get() draws
 * one value from each, in constructor order, and hands them to newInstance, which calls the
 * AnalyticsController constructor. Each get() call builds a new controller, so any single-instance
 * behaviour must come from how this factory is bound, not from the factory itself.
 */
package com.meldalor.analytics.common.controller;

import android.content.Context;

import com.meldalor.analytics.common.controller.internal.adjust.IAdjustController;
import com.meldalor.analytics.common.controller.internal.appsflyer.IAppsFlyerController;
import com.meldalor.analytics.common.controller.internal.clickstream.IClickStreamController;
import com.meldalor.analytics.common.controller.internal.deeplink.IDeeplinkController;
import com.meldalor.analytics.common.controller.internal.deviceid.IDeviceIdController;
import com.meldalor.core.api.appinfo.IAppMetaInfo;
import com.meldalor.core.config.api.domain.IAppFeatures;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AnalyticsController_Factory implements Factory<AnalyticsController> {
  private final Provider<Context> contextProvider;

  private final Provider<IAppMetaInfo> appMetaInfoProvider;

  private final Provider<IAdjustController> adjustControllerProvider;

  private final Provider<IAppsFlyerController> appsFlyerControllerProvider;

  private final Provider<IClickStreamController> clickStreamControllerProvider;

  private final Provider<IDeviceIdController> deviceIdControllerProvider;

  private final Provider<IDeeplinkController> deeplinkControllerProvider;

  private final Provider<IAppFeatures> appFeaturesProvider;

  /**
   * Null providers are not rejected here; they would surface only as an exception when get() first
   * calls them.
   */
  public AnalyticsController_Factory(Provider<Context> contextProvider,
      Provider<IAppMetaInfo> appMetaInfoProvider,
      Provider<IAdjustController> adjustControllerProvider,
      Provider<IAppsFlyerController> appsFlyerControllerProvider,
      Provider<IClickStreamController> clickStreamControllerProvider,
      Provider<IDeviceIdController> deviceIdControllerProvider,
      Provider<IDeeplinkController> deeplinkControllerProvider,
      Provider<IAppFeatures> appFeaturesProvider) {
    this.contextProvider = contextProvider;
    this.appMetaInfoProvider = appMetaInfoProvider;
    this.adjustControllerProvider = adjustControllerProvider;
    this.appsFlyerControllerProvider = appsFlyerControllerProvider;
    this.clickStreamControllerProvider = clickStreamControllerProvider;
    this.deviceIdControllerProvider = deviceIdControllerProvider;
    this.deeplinkControllerProvider = deeplinkControllerProvider;
    this.appFeaturesProvider = appFeaturesProvider;
  }

  @Override
  public AnalyticsController get() {
    // The eight values are fetched left to right in the same order as the constructor parameters;
    // adding a constructor parameter means adding a field, a constructor argument, a create
    // argument and a newInstance argument in matching positions. An exception from any provider
    // stops the later ones from being called.
    return newInstance(contextProvider.get(), appMetaInfoProvider.get(), adjustControllerProvider.get(), appsFlyerControllerProvider.get(), clickStreamControllerProvider.get(), deviceIdControllerProvider.get(), deeplinkControllerProvider.get(), appFeaturesProvider.get());
  }

  /**
   * Static entry that wraps the providers without calling any of them.
   */
  public static AnalyticsController_Factory create(Provider<Context> contextProvider,
      Provider<IAppMetaInfo> appMetaInfoProvider,
      Provider<IAdjustController> adjustControllerProvider,
      Provider<IAppsFlyerController> appsFlyerControllerProvider,
      Provider<IClickStreamController> clickStreamControllerProvider,
      Provider<IDeviceIdController> deviceIdControllerProvider,
      Provider<IDeeplinkController> deeplinkControllerProvider,
      Provider<IAppFeatures> appFeaturesProvider) {
    return new AnalyticsController_Factory(contextProvider, appMetaInfoProvider, adjustControllerProvider, appsFlyerControllerProvider, clickStreamControllerProvider, deviceIdControllerProvider, deeplinkControllerProvider, appFeaturesProvider);
  }

  /**
   * Builds a controller from values already in hand; arguments go through unchanged, so a null
   * from any provider reaches the constructor as null.
   */
  public static AnalyticsController newInstance(Context context, IAppMetaInfo appMetaInfo,
      IAdjustController adjustController, IAppsFlyerController appsFlyerController,
      IClickStreamController clickStreamController, IDeviceIdController deviceIdController,
      IDeeplinkController deeplinkController, IAppFeatures appFeatures) {
    return new AnalyticsController(context, appMetaInfo, adjustController, appsFlyerController, clickStreamController, deviceIdController, deeplinkController, appFeatures);
  }
}
