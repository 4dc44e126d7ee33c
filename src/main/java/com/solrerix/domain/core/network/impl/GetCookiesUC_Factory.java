/*
 * Builds GetCookiesUC for Dagger from three providers: app features, device info and a session
 * watcher. The providers are stored unresolved by the constructor or by create. get resolves them
 * in that order and passes the values to newInstance, which calls the GetCookiesUC constructor in
 * the same order.
 */
package com.solrerix.domain.core.network.impl;

import com.meldalor.core.commons.device.IDeviceInfo;
import com.meldalor.core.config.api.domain.IAppFeatures;
import com.meldalor.core.session.api.domain.ISessionController;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetCookiesUC_Factory implements Factory<GetCookiesUC> {
  private final Provider<IAppFeatures> appFeaturesProvider;

  private final Provider<IDeviceInfo> deviceInfoProvider;

  /**
   * Holds the Watcher nested type of ISessionController, and that Watcher is what GetCookiesUC
   * receives as its sessionController argument.
   */
  private final Provider<ISessionController.Watcher> sessionControllerProvider;

  public GetCookiesUC_Factory(Provider<IAppFeatures> appFeaturesProvider,
      Provider<IDeviceInfo> deviceInfoProvider,
      Provider<ISessionController.Watcher> sessionControllerProvider) {
    this.appFeaturesProvider = appFeaturesProvider;
    this.deviceInfoProvider = deviceInfoProvider;
    this.sessionControllerProvider = sessionControllerProvider;
  }

  @Override
  public GetCookiesUC get() {
    // Each call resolves all three providers again, so every returned use case sees whatever
    // instances the providers' scoping yields at that moment.
    return newInstance(appFeaturesProvider.get(), deviceInfoProvider.get(), sessionControllerProvider.get());
  }

  public static GetCookiesUC_Factory create(Provider<IAppFeatures> appFeaturesProvider,
      Provider<IDeviceInfo> deviceInfoProvider,
      Provider<ISessionController.Watcher> sessionControllerProvider) {
    return new GetCookiesUC_Factory(appFeaturesProvider, deviceInfoProvider, sessionControllerProvider);
  }

  public static GetCookiesUC newInstance(IAppFeatures appFeatures, IDeviceInfo deviceInfo,
      ISessionController.Watcher sessionController) {
    return new GetCookiesUC(appFeatures, deviceInfo, sessionController);
  }
}
