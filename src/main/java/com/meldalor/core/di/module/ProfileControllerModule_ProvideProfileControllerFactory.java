/*
 * Supplies the IProfileController that the Consumer, Updater and Watcher factories take as input.
 * It does this by passing a FonProvider from providerProvider into
 * ProfileControllerModule.provideProfileController. Each get fetches a FonProvider and runs the
 * module method again, and nothing is cached here.
 */
package com.meldalor.core.di.module;

import com.meldalor.data.controller.contract.IProfileController;
import com.meldalor.sdk.FonProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ProfileControllerModule_ProvideProfileControllerFactory implements Factory<IProfileController> {
  private final ProfileControllerModule module;

  private final Provider<FonProvider> providerProvider;

  public ProfileControllerModule_ProvideProfileControllerFactory(ProfileControllerModule module,
      Provider<FonProvider> providerProvider) {
    this.module = module;
    this.providerProvider = providerProvider;
  }

  @Override
  public IProfileController get() {
    return proxyProvideProfileController(module, providerProvider.get());
  }

  public static ProfileControllerModule_ProvideProfileControllerFactory create(
      ProfileControllerModule module, Provider<FonProvider> providerProvider) {
    return new ProfileControllerModule_ProvideProfileControllerFactory(module, providerProvider);
  }

  public static IProfileController proxyProvideProfileController(ProfileControllerModule instance,
      FonProvider provider) {
    // A null controller from the module throws NullPointerException with this message.
    return Preconditions.checkNotNull(instance.provideProfileController(provider), "Cannot return null from a non-@Nullable @Provides method");
  }
}
