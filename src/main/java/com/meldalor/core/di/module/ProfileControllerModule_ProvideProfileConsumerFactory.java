/*
 * Derives IProfileController.Consumer from an IProfileController: get fetches the controller from
 * its provider and passes it to ProfileControllerModule.provideProfileConsumer. The Updater and
 * Watcher factories follow the same path, so all three views depend on whatever controller that
 * provider returns.
 */
package com.meldalor.core.di.module;

import com.meldalor.data.controller.contract.IProfileController;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ProfileControllerModule_ProvideProfileConsumerFactory implements Factory<IProfileController.Consumer> {
  private final ProfileControllerModule module;

  private final Provider<IProfileController> profileControllerProvider;

  public ProfileControllerModule_ProvideProfileConsumerFactory(ProfileControllerModule module,
      Provider<IProfileController> profileControllerProvider) {
    this.module = module;
    this.profileControllerProvider = profileControllerProvider;
  }

  @Override
  public IProfileController.Consumer get() {
    // The controller is looked up on each call, so whether consumers share one controller depends
    // on that provider, not on this factory.
    return proxyProvideProfileConsumer(module, profileControllerProvider.get());
  }

  public static ProfileControllerModule_ProvideProfileConsumerFactory create(
      ProfileControllerModule module,
      Provider<IProfileController> profileControllerProvider) {
    return new ProfileControllerModule_ProvideProfileConsumerFactory(module, profileControllerProvider);
  }

  public static IProfileController.Consumer proxyProvideProfileConsumer(ProfileControllerModule instance,
      IProfileController profileController) {
    // A null from the module becomes a NullPointerException with this message.
    return Preconditions.checkNotNull(instance.provideProfileConsumer(profileController), "Cannot return null from a non-@Nullable @Provides method");
  }
}
