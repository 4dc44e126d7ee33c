/*
 * Yields an IProfileController.Watcher by resolving an IProfileController through its provider and
 * handing it to ProfileControllerModule.provideProfileWatcher, refusing a null result.
 * Construction only stores the module and provider, so no controller is requested until get runs.
 */
package com.meldalor.di.module;

import com.meldalor.data.controller.contract.IProfileController;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ProfileControllerModule_ProvideProfileWatcherFactory implements Factory<IProfileController.Watcher> {
  private final ProfileControllerModule module;

  private final Provider<IProfileController> profileControllerProvider;

  public ProfileControllerModule_ProvideProfileWatcherFactory(ProfileControllerModule module, Provider<IProfileController> profileControllerProvider) {
    this.module = module;
    this.profileControllerProvider = profileControllerProvider;
  }

  @Override
  public IProfileController.Watcher get() {
    // The provider is called first, so a failure there stops get before provideProfileWatcher
    // runs. Nothing is cached, so each call returns whatever those two produce at that time.
    return Preconditions.checkNotNull(
        module.provideProfileWatcher(profileControllerProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static ProfileControllerModule_ProvideProfileWatcherFactory create(ProfileControllerModule module, Provider<IProfileController> profileControllerProvider) {
    return new ProfileControllerModule_ProvideProfileWatcherFactory(module, profileControllerProvider);
  }

  /** Proxies {@link ProfileControllerModule#provideProfileWatcher(IProfileController)}. */
  public static IProfileController.Watcher proxyProvideProfileWatcher(ProfileControllerModule instance, IProfileController controller) {
    // Same null check as get, applied to a controller supplied directly.
    return Preconditions.checkNotNull(
        instance.provideProfileWatcher(controller),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
