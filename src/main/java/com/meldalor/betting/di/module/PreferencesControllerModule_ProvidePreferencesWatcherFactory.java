/*
 * Supplies an IPreferencesController.Watcher. It fetches an IPreferencesController from its
 * provider and passes it to PreferencesControllerModule.providePreferencesWatcher. The factory
 * keeps no instance between calls, and a null from the module becomes a NullPointerException.
 */
package com.meldalor.betting.di.module;

import com.meldalor.betting.domain.controller.IPreferencesController;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PreferencesControllerModule_ProvidePreferencesWatcherFactory implements Factory<IPreferencesController.Watcher> {
  private final PreferencesControllerModule module;

  private final Provider<IPreferencesController> preferencesControllerProvider;

  public PreferencesControllerModule_ProvidePreferencesWatcherFactory(
      PreferencesControllerModule module, Provider<IPreferencesController> preferencesControllerProvider) {
    this.module = module;
    this.preferencesControllerProvider = preferencesControllerProvider;
  }

  @Override
  public IPreferencesController.Watcher get() {
    // Each call resolves the controller provider afresh, so sharing one controller between
    // Watchers and Updaters is decided by that provider's scoping and not here.
    return proxyProvidePreferencesWatcher(module, preferencesControllerProvider.get());
  }

  public static PreferencesControllerModule_ProvidePreferencesWatcherFactory create(
      PreferencesControllerModule module, Provider<IPreferencesController> preferencesControllerProvider) {
    return new PreferencesControllerModule_ProvidePreferencesWatcherFactory(module, preferencesControllerProvider);
  }

  public static IPreferencesController.Watcher proxyProvidePreferencesWatcher(
      PreferencesControllerModule instance, IPreferencesController preferencesController) {
    // A null returned by providePreferencesWatcher is caught here and reported with the message
    // below, instead of being injected.
    return Preconditions.checkNotNull(instance.providePreferencesWatcher(preferencesController), "Cannot return null from a non-@Nullable @Provides method");
  }
}
