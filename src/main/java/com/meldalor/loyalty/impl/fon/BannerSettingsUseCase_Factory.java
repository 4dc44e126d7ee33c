/*
 * Builds BannerSettingsUseCase instances for Dagger. The three providers are kept from
 * construction. Each get() call takes a scheduler provider, a profile settings controller and a
 * session watcher from them and passes them to the use case constructor through newInstance. Since
 * every provider is asked again on each call, whether two use cases share a dependency depends on
 * how those providers are scoped.
 */
package com.meldalor.loyalty.impl.fon;

import com.meldalor.core.commons.async.ISchedulerProvider;
import com.meldalor.core.profile.api.domain.IProfileSettingsController;
import com.meldalor.core.session.api.domain.ISessionController;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BannerSettingsUseCase_Factory implements Factory<BannerSettingsUseCase> {
  private final Provider<ISchedulerProvider> schedulersProvider;

  private final Provider<IProfileSettingsController> settingsControllerProvider;

  private final Provider<ISessionController.Watcher> sessionWatcherProvider;

  public BannerSettingsUseCase_Factory(Provider<ISchedulerProvider> schedulersProvider,
      Provider<IProfileSettingsController> settingsControllerProvider,
      Provider<ISessionController.Watcher> sessionWatcherProvider) {
    this.schedulersProvider = schedulersProvider;
    this.settingsControllerProvider = settingsControllerProvider;
    this.sessionWatcherProvider = sessionWatcherProvider;
  }

  @Override
  public BannerSettingsUseCase get() {
    // Providers are resolved in constructor-parameter order. A fresh use case is built on every
    // call, because this factory caches nothing.
    return newInstance(schedulersProvider.get(), settingsControllerProvider.get(), sessionWatcherProvider.get());
  }

  public static BannerSettingsUseCase_Factory create(
      Provider<ISchedulerProvider> schedulersProvider,
      Provider<IProfileSettingsController> settingsControllerProvider,
      Provider<ISessionController.Watcher> sessionWatcherProvider) {
    return new BannerSettingsUseCase_Factory(schedulersProvider, settingsControllerProvider, sessionWatcherProvider);
  }

  /**
   * Static entry point that bypasses the providers, so a caller already holding the three
   * dependencies can build the use case directly.
   */
  public static BannerSettingsUseCase newInstance(ISchedulerProvider schedulersProvider,
      IProfileSettingsController settingsController, ISessionController.Watcher sessionWatcher) {
    return new BannerSettingsUseCase(schedulersProvider, settingsController, sessionWatcher);
  }
}
