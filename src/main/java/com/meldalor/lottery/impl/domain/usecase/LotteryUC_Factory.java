/*
 * Supplies LotteryUC instances to Dagger from six providers: profile and session watchers, an Rx
 * content repository, app meta info, device info and a locale manager. The providers are stored
 * once by the constructor or by create, and nothing is fetched until get() runs. Then each
 * provider is queried once, left to right, and the results go through newInstance into the
 * LotteryUC constructor.
 */
package com.meldalor.lottery.impl.domain.usecase;

import com.meldalor.core.api.appinfo.IAppMetaInfo;
import com.meldalor.core.api.ui.locale.ILocaleManager;
import com.meldalor.core.commons.device.IDeviceInfo;
import com.meldalor.core.content.api.domain.IContentRepositoryRx;
import com.meldalor.core.profile.api.domain.IProfileController;
import com.meldalor.core.session.api.domain.ISessionController;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LotteryUC_Factory implements Factory<LotteryUC> {
  /**
   * Holds a provider of the nested Watcher interface of IProfileController, not of the controller
   * itself; sessionWatcherProvider follows the same pattern for ISessionController.
   */
  private final Provider<IProfileController.Watcher> profileWatcherProvider;

  private final Provider<ISessionController.Watcher> sessionWatcherProvider;

  private final Provider<IContentRepositoryRx> contentRepositoryProvider;

  private final Provider<IAppMetaInfo> appMetaInfoProvider;

  private final Provider<IDeviceInfo> deviceInfoProvider;

  private final Provider<ILocaleManager> localeManagerProvider;

  public LotteryUC_Factory(Provider<IProfileController.Watcher> profileWatcherProvider,
      Provider<ISessionController.Watcher> sessionWatcherProvider,
      Provider<IContentRepositoryRx> contentRepositoryProvider,
      Provider<IAppMetaInfo> appMetaInfoProvider, Provider<IDeviceInfo> deviceInfoProvider,
      Provider<ILocaleManager> localeManagerProvider) {
    this.profileWatcherProvider = profileWatcherProvider;
    this.sessionWatcherProvider = sessionWatcherProvider;
    this.contentRepositoryProvider = contentRepositoryProvider;
    this.appMetaInfoProvider = appMetaInfoProvider;
    this.deviceInfoProvider = deviceInfoProvider;
    this.localeManagerProvider = localeManagerProvider;
  }

  /**
   * A fresh LotteryUC comes out of every call, so state kept inside one use-case object is not
   * seen by another unless the caller keeps and reuses the result.
   */
  @Override
  public LotteryUC get() {
    return newInstance(profileWatcherProvider.get(), sessionWatcherProvider.get(), contentRepositoryProvider.get(), appMetaInfoProvider.get(), deviceInfoProvider.get(), localeManagerProvider.get());
  }

  public static LotteryUC_Factory create(Provider<IProfileController.Watcher> profileWatcherProvider,
      Provider<ISessionController.Watcher> sessionWatcherProvider,
      Provider<IContentRepositoryRx> contentRepositoryProvider,
      Provider<IAppMetaInfo> appMetaInfoProvider, Provider<IDeviceInfo> deviceInfoProvider,
      Provider<ILocaleManager> localeManagerProvider) {
    return new LotteryUC_Factory(profileWatcherProvider, sessionWatcherProvider, contentRepositoryProvider, appMetaInfoProvider, deviceInfoProvider, localeManagerProvider);
  }

  /**
   * Lets code that already holds the six dependencies build a LotteryUC directly. The argument
   * order must match the LotteryUC constructor.
   */
  public static LotteryUC newInstance(IProfileController.Watcher profileWatcher,
      ISessionController.Watcher sessionWatcher,
      IContentRepositoryRx contentRepository, IAppMetaInfo appMetaInfo, IDeviceInfo deviceInfo,
      ILocaleManager localeManager) {
    return new LotteryUC(profileWatcher, sessionWatcher, contentRepository, appMetaInfo, deviceInfo, localeManager);
  }
}
