/*
 * Creates GetProgressBannerUrlUC from three Providers: the loyalty repository, the device info
 * repository and the session watcher. The providers are stored at construction and are resolved
 * together on each get(), which hands the three values to newInstance in that fixed order.
 */
package com.solrerix.domain.loyalty.impl;

import com.solrerix.data.device.info.api.IDeviceInfoRepository;
import com.solrerix.data.loyalty.api.ILoyaltyRepository;
import com.meldalor.core.session.api.domain.ISessionController;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetProgressBannerUrlUC_Factory implements Factory<GetProgressBannerUrlUC> {
  private final Provider<ILoyaltyRepository> loyaltyRepositoryProvider;

  private final Provider<IDeviceInfoRepository> deviceRepositoryProvider;

  /**
   * Typed by the nested Watcher interface of ISessionController rather than by the controller
   * itself, so a binding for ISessionController.Watcher must exist.
   */
  private final Provider<ISessionController.Watcher> sessionWatcherProvider;

  public GetProgressBannerUrlUC_Factory(Provider<ILoyaltyRepository> loyaltyRepositoryProvider,
      Provider<IDeviceInfoRepository> deviceRepositoryProvider,
      Provider<ISessionController.Watcher> sessionWatcherProvider) {
    this.loyaltyRepositoryProvider = loyaltyRepositoryProvider;
    this.deviceRepositoryProvider = deviceRepositoryProvider;
    this.sessionWatcherProvider = sessionWatcherProvider;
  }

  @Override
  public GetProgressBannerUrlUC get() {
    // Java evaluates arguments left to right, so the loyalty provider is resolved first, then
    // device info, then the session watcher; if an earlier provider throws, the later ones are
    // never called.
    return newInstance(loyaltyRepositoryProvider.get(), deviceRepositoryProvider.get(), sessionWatcherProvider.get());
  }

  public static GetProgressBannerUrlUC_Factory create(
      Provider<ILoyaltyRepository> loyaltyRepositoryProvider,
      Provider<IDeviceInfoRepository> deviceRepositoryProvider,
      Provider<ISessionController.Watcher> sessionWatcherProvider) {
    return new GetProgressBannerUrlUC_Factory(loyaltyRepositoryProvider, deviceRepositoryProvider, sessionWatcherProvider);
  }

  /**
   * Argument order must match the use case constructor, and because the parameter types all
   * differ, a swapped order would not compile.
   */
  public static GetProgressBannerUrlUC newInstance(ILoyaltyRepository loyaltyRepository,
      IDeviceInfoRepository deviceRepository, ISessionController.Watcher sessionWatcher) {
    return new GetProgressBannerUrlUC(loyaltyRepository, deviceRepository, sessionWatcher);
  }
}
