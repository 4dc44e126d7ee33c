/*
 * Builds RestrictionsController objects from a client controller and the profile settings Updater.
 * Each get() resolves both providers and constructs a new controller. Whether the graph shares a
 * single controller depends on how the binding is scoped, because this factory caches nothing.
 */
package com.meldalor.restrictions.impl.ru.domain.controller;

import com.meldalor.core.client.api.domain.IClientController;
import com.meldalor.core.profile.api.domain.IProfileSettingsController;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RestrictionsController_Factory implements Factory<RestrictionsController> {
  private final Provider<IClientController> clientControllerProvider;

  /**
   * Only the Updater view of the profile settings controller is requested, not the whole
   * controller.
   */
  private final Provider<IProfileSettingsController.Updater> profileSettingsUpdaterProvider;

  public RestrictionsController_Factory(Provider<IClientController> clientControllerProvider,
      Provider<IProfileSettingsController.Updater> profileSettingsUpdaterProvider) {
    this.clientControllerProvider = clientControllerProvider;
    this.profileSettingsUpdaterProvider = profileSettingsUpdaterProvider;
  }

  @Override
  public RestrictionsController get() {
    return newInstance(clientControllerProvider.get(), profileSettingsUpdaterProvider.get());
  }

  public static RestrictionsController_Factory create(
      Provider<IClientController> clientControllerProvider,
      Provider<IProfileSettingsController.Updater> profileSettingsUpdaterProvider) {
    return new RestrictionsController_Factory(clientControllerProvider, profileSettingsUpdaterProvider);
  }

  /**
   * Passes both arguments straight to the constructor; nothing here checks them for null.
   */
  public static RestrictionsController newInstance(IClientController clientController,
      IProfileSettingsController.Updater profileSettingsUpdater) {
    return new RestrictionsController(clientController, profileSettingsUpdater);
  }
}
