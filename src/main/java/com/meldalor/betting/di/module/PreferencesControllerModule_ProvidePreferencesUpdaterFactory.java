/*
 * Supplies an IPreferencesController.Updater. It fetches an IPreferencesController from its
 * provider and hands it to PreferencesControllerModule.providePreferencesUpdater. Nothing is
 * cached here, and a null returned by the module ends in a NullPointerException.
 */
package com.meldalor.betting.di.module;

import com.meldalor.betting.domain.controller.IPreferencesController;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PreferencesControllerModule_ProvidePreferencesUpdaterFactory implements Factory<IPreferencesController.Updater> {
  private final PreferencesControllerModule module;

  private final Provider<IPreferencesController> preferencesControllerProvider;

  public PreferencesControllerModule_ProvidePreferencesUpdaterFactory(
      PreferencesControllerModule module, Provider<IPreferencesController> preferencesControllerProvider) {
    this.module = module;
    this.preferencesControllerProvider = preferencesControllerProvider;
  }

  @Override
  public IPreferencesController.Updater get() {
    // The controller provider is asked again on every call, so whether successive Updaters share
    // one controller depends on how that provider is scoped, not on this factory.
    return proxyProvidePreferencesUpdater(module, preferencesControllerProvider.get());
  }

  public static PreferencesControllerModule_ProvidePreferencesUpdaterFactory create(
      PreferencesControllerModule module, Provider<IPreferencesController> preferencesControllerProvider) {
    return new PreferencesControllerModule_ProvidePreferencesUpdaterFactory(module, preferencesControllerProvider);
  }

  public static IPreferencesController.Updater proxyProvidePreferencesUpdater(
      PreferencesControllerModule instance, IPreferencesController preferencesController) {
    return Preconditions.checkNotNull(instance.providePreferencesUpdater(preferencesController), "Cannot return null from a non-@Nullable @Provides method");
  }
}
