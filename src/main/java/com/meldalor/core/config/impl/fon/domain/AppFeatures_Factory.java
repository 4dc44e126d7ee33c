/*
 * Constructs AppFeatures from three collaborators: the config controller, the app meta info and
 * the device info. get() resolves all three providers in that order and hands them to newInstance,
 * which passes them by position to the AppFeatures constructor. The factory keeps no built
 * instance, so every get() returns a new AppFeatures.
 */
package com.meldalor.core.config.impl.fon.domain;

import com.meldalor.core.api.appinfo.IAppMetaInfo;
import com.meldalor.core.commons.device.IDeviceInfo;
import com.meldalor.core.config.api.domain.IConfigController;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AppFeatures_Factory implements Factory<AppFeatures> {
  /**
   * The three provider fields are listed in the same order as newInstance's parameters, and
   * create() and the constructor take them in that order too.
   */
  private final Provider<IConfigController> configControllerProvider;

  private final Provider<IAppMetaInfo> appMetaInfoProvider;

  private final Provider<IDeviceInfo> deviceInfoProvider;

  public AppFeatures_Factory(Provider<IConfigController> configControllerProvider,
      Provider<IAppMetaInfo> appMetaInfoProvider, Provider<IDeviceInfo> deviceInfoProvider) {
    this.configControllerProvider = configControllerProvider;
    this.appMetaInfoProvider = appMetaInfoProvider;
    this.deviceInfoProvider = deviceInfoProvider;
  }

  @Override
  public AppFeatures get() {
    // Every call to get() queries each provider once, so a provider with no scope yields fresh
    // collaborators for each AppFeatures.
    return newInstance(configControllerProvider.get(), appMetaInfoProvider.get(), deviceInfoProvider.get());
  }

  public static AppFeatures_Factory create(Provider<IConfigController> configControllerProvider,
      Provider<IAppMetaInfo> appMetaInfoProvider, Provider<IDeviceInfo> deviceInfoProvider) {
    return new AppFeatures_Factory(configControllerProvider, appMetaInfoProvider, deviceInfoProvider);
  }

  public static AppFeatures newInstance(IConfigController configController,
      IAppMetaInfo appMetaInfo, IDeviceInfo deviceInfo) {
    return new AppFeatures(configController, appMetaInfo, deviceInfo);
  }
}
