/*
 * Builds BetPreferencesController objects for Dagger from three dependencies: a profile settings
 * updater, a profile watcher and a local preferences provider. create() only stores the three
 * providers. get() resolves them and passes the values to newInstance, which calls the constructor
 * directly.
 */
package com.meldalor.betting.commons.domain.controller;

import com.meldalor.betting.api.domain.provider.ILocalPreferencesProvider;
import com.meldalor.core.profile.api.domain.IProfileController;
import com.meldalor.core.profile.api.domain.IProfileSettingsController;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BetPreferencesController_Factory implements Factory<BetPreferencesController> {
  private final Provider<IProfileSettingsController.Updater> profileSettingsUpdaterProvider;

  private final Provider<IProfileController.Watcher> profileWatcherProvider;

  private final Provider<ILocalPreferencesProvider> localPrefsProvider;

  public BetPreferencesController_Factory(
      Provider<IProfileSettingsController.Updater> profileSettingsUpdaterProvider,
      Provider<IProfileController.Watcher> profileWatcherProvider,
      Provider<ILocalPreferencesProvider> localPrefsProvider) {
    this.profileSettingsUpdaterProvider = profileSettingsUpdaterProvider;
    this.profileWatcherProvider = profileWatcherProvider;
    this.localPrefsProvider = localPrefsProvider;
  }

  @Override
  public BetPreferencesController get() {
    // The providers are queried in constructor parameter order on every call. newInstance always
    // uses new, so each get() returns a different controller object.
    return newInstance(profileSettingsUpdaterProvider.get(), profileWatcherProvider.get(), localPrefsProvider.get());
  }

  public static BetPreferencesController_Factory create(
      Provider<IProfileSettingsController.Updater> profileSettingsUpdaterProvider,
      Provider<IProfileController.Watcher> profileWatcherProvider,
      Provider<ILocalPreferencesProvider> localPrefsProvider) {
    return new BetPreferencesController_Factory(profileSettingsUpdaterProvider, profileWatcherProvider, localPrefsProvider);
  }

  /**
   * Because this method is static, a controller can be built from plain values without any
   * providers. The argument order must match the BetPreferencesController constructor.
   */
  public static BetPreferencesController newInstance(
      IProfileSettingsController.Updater profileSettingsUpdater,
      IProfileController.Watcher profileWatcher, ILocalPreferencesProvider localPrefsProvider) {
    return new BetPreferencesController(profileSettingsUpdater, profileWatcher, localPrefsProvider);
  }
}
