/*
 * Derives IProfileController.Watcher from an IProfileController: get fetches the controller from
 * its provider and passes it to ProfileControllerModule.provideProfileWatcher. Like the Consumer
 * and Updater factories, this one stores only the module and the controller provider, and it
 * repeats both steps on each call.
 */
package com.meldalor.core.di.module;

import com.meldalor.data.controller.contract.IProfileController;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ProfileControllerModule_ProvideProfileWatcherFactory implements Factory<IProfileController.Watcher> {
  private final ProfileControllerModule module;

  private final Provider<IProfileController> profileControllerProvider;

  public ProfileControllerModule_ProvideProfileWatcherFactory(ProfileControllerModule module,
      Provider<IProfileController> profileControllerProvider) {
    this.module = module;
    this.profileControllerProvider = profileControllerProvider;
  }

  @Override
  public IProfileController.Watcher get() {
    // Each call fetches the controller again, so the watcher sees changes only if the provider
    // returns the controller the Updater also receives.
    return proxyProvideProfileWatcher(module, profileControllerProvider.get());
  }

  public static ProfileControllerModule_ProvideProfileWatcherFactory create(
      ProfileControllerModule module,
      Provider<IProfileController> profileControllerProvider) {
    return new ProfileControllerModule_ProvideProfileWatcherFactory(module, profileControllerProvider);
  }

  public static IProfileController.Watcher proxyProvideProfileWatcher(ProfileControllerModule instance,
      IProfileController profileController) {
    // A null watcher from the module throws NullPointerException with this message.
    return Preconditions.checkNotNull(instance.provideProfileWatcher(profileController), "Cannot return null from a non-@Nullable @Provides method");
  }
}
