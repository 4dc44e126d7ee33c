/*
 * Derives IProfileController.Updater from an IProfileController: get fetches the controller from
 * its provider and hands it to ProfileControllerModule.provideProfileUpdater. The Consumer and
 * Watcher factories take their controller from the same kind of provider, so updates reach those
 * views only if the providers yield one shared controller.
 */
package com.meldalor.core.di.module;

import com.meldalor.data.controller.contract.IProfileController;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ProfileControllerModule_ProvideProfileUpdaterFactory implements Factory<IProfileController.Updater> {
  private final ProfileControllerModule module;

  private final Provider<IProfileController> profileControllerProvider;

  public ProfileControllerModule_ProvideProfileUpdaterFactory(ProfileControllerModule module,
      Provider<IProfileController> profileControllerProvider) {
    this.module = module;
    this.profileControllerProvider = profileControllerProvider;
  }

  @Override
  public IProfileController.Updater get() {
    // The controller is fetched before the module runs on each call, and this factory keeps no
    // result between calls.
    return proxyProvideProfileUpdater(module, profileControllerProvider.get());
  }

  public static ProfileControllerModule_ProvideProfileUpdaterFactory create(
      ProfileControllerModule module,
      Provider<IProfileController> profileControllerProvider) {
    return new ProfileControllerModule_ProvideProfileUpdaterFactory(module, profileControllerProvider);
  }

  public static IProfileController.Updater proxyProvideProfileUpdater(ProfileControllerModule instance,
      IProfileController profileController) {
    // A null from the module throws NullPointerException with this message.
    return Preconditions.checkNotNull(instance.provideProfileUpdater(profileController), "Cannot return null from a non-@Nullable @Provides method");
  }
}
