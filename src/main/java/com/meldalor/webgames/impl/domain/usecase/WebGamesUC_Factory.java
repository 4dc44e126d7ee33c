/*
 * Builds WebGamesUC instances for Dagger from seven dependencies. The factory holds one Provider
 * per constructor argument, and get() resolves them in constructor order before handing the values
 * to newInstance, which calls the WebGamesUC constructor. create is a static way to wrap a set of
 * providers in a new factory. Nothing is cached here, so each get() makes a new WebGamesUC, and
 * whether the dependencies are shared depends only on the providers passed in.
 */
package com.meldalor.webgames.impl.domain.usecase;

import com.meldalor.core.api.ui.locale.ILocaleManager;
import com.meldalor.core.api.ui.theme.IThemeManager;
import com.meldalor.core.commons.device.IDeviceInfo;
import com.meldalor.core.config.api.domain.IAppFeatures;
import com.meldalor.core.content.api.domain.IContentRepositoryRx;
import com.meldalor.core.profile.api.domain.IProfileController;
import com.meldalor.core.session.api.domain.ISessionController;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class WebGamesUC_Factory implements Factory<WebGamesUC> {
  private final Provider<IAppFeatures> appFeaturesProvider;

  private final Provider<IProfileController.Watcher> profileWatcherProvider;

  private final Provider<ISessionController.Watcher> sessionWatcherProvider;

  private final Provider<IContentRepositoryRx> contentRepositoryProvider;

  private final Provider<IThemeManager> themeManagerProvider;

  private final Provider<IDeviceInfo> deviceInfoProvider;

  private final Provider<ILocaleManager> localeManagerProvider;

  /**
   * Only stores the providers without calling them, so no dependency is resolved until get() runs.
   */
  public WebGamesUC_Factory(Provider<IAppFeatures> appFeaturesProvider,
      Provider<IProfileController.Watcher> profileWatcherProvider,
      Provider<ISessionController.Watcher> sessionWatcherProvider,
      Provider<IContentRepositoryRx> contentRepositoryProvider,
      Provider<IThemeManager> themeManagerProvider, Provider<IDeviceInfo> deviceInfoProvider,
      Provider<ILocaleManager> localeManagerProvider) {
    this.appFeaturesProvider = appFeaturesProvider;
    this.profileWatcherProvider = profileWatcherProvider;
    this.sessionWatcherProvider = sessionWatcherProvider;
    this.contentRepositoryProvider = contentRepositoryProvider;
    this.themeManagerProvider = themeManagerProvider;
    this.deviceInfoProvider = deviceInfoProvider;
    this.localeManagerProvider = localeManagerProvider;
  }

  @Override
  public WebGamesUC get() {
    // Each call reads every provider once, from appFeatures through localeManager in Java's
    // left-to-right argument order. A provider that throws stops construction, and no WebGamesUC
    // is returned.
    return newInstance(appFeaturesProvider.get(), profileWatcherProvider.get(), sessionWatcherProvider.get(), contentRepositoryProvider.get(), themeManagerProvider.get(), deviceInfoProvider.get(), localeManagerProvider.get());
  }

  /**
   * Equivalent to calling the constructor with the same seven providers in the same order.
   */
  public static WebGamesUC_Factory create(Provider<IAppFeatures> appFeaturesProvider,
      Provider<IProfileController.Watcher> profileWatcherProvider,
      Provider<ISessionController.Watcher> sessionWatcherProvider,
      Provider<IContentRepositoryRx> contentRepositoryProvider,
      Provider<IThemeManager> themeManagerProvider, Provider<IDeviceInfo> deviceInfoProvider,
      Provider<ILocaleManager> localeManagerProvider) {
    return new WebGamesUC_Factory(appFeaturesProvider, profileWatcherProvider, sessionWatcherProvider, contentRepositoryProvider, themeManagerProvider, deviceInfoProvider, localeManagerProvider);
  }

  /**
   * Lets code that already holds the dependencies build a WebGamesUC without providers. Its
   * argument order must track the WebGamesUC constructor, and get() and create must change along
   * with it.
   */
  public static WebGamesUC newInstance(IAppFeatures appFeatures,
      IProfileController.Watcher profileWatcher, ISessionController.Watcher sessionWatcher,
      IContentRepositoryRx contentRepository, IThemeManager themeManager, IDeviceInfo deviceInfo,
      ILocaleManager localeManager) {
    return new WebGamesUC(appFeatures, profileWatcher, sessionWatcher, contentRepository, themeManager, deviceInfo, localeManager);
  }
}
