/*
 * Builds an IProfileController.Updater for the injection graph. get asks the held provider for an
 * IProfileController, passes it to ProfileControllerModule.provideProfileUpdater and returns the
 * result only if it is non-null. The static proxy makes the same module call with a controller the
 * caller already has, skipping the provider.
 */
package com.meldalor.di.module;

import com.meldalor.data.controller.contract.IProfileController;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ProfileControllerModule_ProvideProfileUpdaterFactory implements Factory<IProfileController.Updater> {
  private final ProfileControllerModule module;

  private final Provider<IProfileController> profileControllerProvider;

  public ProfileControllerModule_ProvideProfileUpdaterFactory(ProfileControllerModule module, Provider<IProfileController> profileControllerProvider) {
    this.module = module;
    this.profileControllerProvider = profileControllerProvider;
  }

  @Override
  public IProfileController.Updater get() {
    // No instance is kept, so every get reruns the provider and the module method. A null from
    // provideProfileUpdater surfaces as a NullPointerException carrying the message below.
    return Preconditions.checkNotNull(
        module.provideProfileUpdater(profileControllerProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static ProfileControllerModule_ProvideProfileUpdaterFactory create(ProfileControllerModule module, Provider<IProfileController> profileControllerProvider) {
    return new ProfileControllerModule_ProvideProfileUpdaterFactory(module, profileControllerProvider);
  }

  /** Proxies {@link ProfileControllerModule#provideProfileUpdater(IProfileController)}. */
  public static IProfileController.Updater proxyProvideProfileUpdater(ProfileControllerModule instance, IProfileController controller) {
    return Preconditions.checkNotNull(
        instance.provideProfileUpdater(controller),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
