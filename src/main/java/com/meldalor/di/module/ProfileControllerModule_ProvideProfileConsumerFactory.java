/*
 * Supplies the IProfileController.Consumer binding by handing an IProfileController to
 * ProfileControllerModule.provideProfileConsumer. Each get call resolves the controller provider
 * first, then passes the controller through the static proxy, which rejects a null return with a
 * NullPointerException.
 */
package com.meldalor.di.module;

import com.meldalor.data.controller.contract.IProfileController;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ProfileControllerModule_ProvideProfileConsumerFactory 
  implements Factory<IProfileController.Consumer> {

  private final ProfileControllerModule module;

  private final Provider<IProfileController> profileControllerProvider;

  public ProfileControllerModule_ProvideProfileConsumerFactory(ProfileControllerModule module,
      Provider<IProfileController> profileControllerProvider) {
    this.module = module;
    this.profileControllerProvider = profileControllerProvider;
  }

  @Override
  public IProfileController.Consumer get() {
    // The controller is fetched on every call; whether successive calls see the same controller
    // depends on the provider, since this factory caches nothing.
    return proxyProvideProfileConsumer(
        module,
        profileControllerProvider.get()
    );
  }

  public static ProfileControllerModule_ProvideProfileConsumerFactory create(ProfileControllerModule module,
      Provider<IProfileController> profileControllerProvider) {
    // Equivalent to the constructor; it takes the module and the controller provider in the same
    // order.
    return new ProfileControllerModule_ProvideProfileConsumerFactory(
        module, profileControllerProvider);
  }

  /**
   * Proxies {@link ProfileControllerModule#provideProfileConsumer(IProfileController)}.
   */
  public static IProfileController.Consumer proxyProvideProfileConsumer(
      ProfileControllerModule instance, 
      IProfileController profileController) {
    return Preconditions.checkNotNull(
        instance.provideProfileConsumer(profileController),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
