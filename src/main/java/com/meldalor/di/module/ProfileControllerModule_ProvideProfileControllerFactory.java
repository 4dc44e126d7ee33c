/*
 * Supplies an IProfileController by passing a FonProvider to
 * ProfileControllerModule.provideProfileController. The module and a provider of FonProvider are
 * stored at construction. Each get call resolves that provider and forwards its value through the
 * static proxy, which throws a NullPointerException if the module returns null.
 */
package com.meldalor.di.module;

import com.meldalor.data.controller.contract.IProfileController;
import com.meldalor.sdk.FonProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ProfileControllerModule_ProvideProfileControllerFactory 
  implements Factory<IProfileController> {

  private final ProfileControllerModule module;

  /**
   * Holds a Provider of FonProvider; it is resolved on every get call, and its value is what the
   * proxy receives as provider.
   */
  private final Provider<FonProvider> providerProvider;

  public ProfileControllerModule_ProvideProfileControllerFactory(ProfileControllerModule module,
      Provider<FonProvider> providerProvider) {
    this.module = module;
    this.providerProvider = providerProvider;
  }

  @Override
  public IProfileController get() {
    return proxyProvideProfileController(
        module,
        providerProvider.get()
    );
  }

  public static ProfileControllerModule_ProvideProfileControllerFactory create(ProfileControllerModule module,
      Provider<FonProvider> providerProvider) {
    return new ProfileControllerModule_ProvideProfileControllerFactory(
        module, providerProvider);
  }

  /**
   * Proxies {@link ProfileControllerModule#provideProfileController(FonProvider)}.
   */
  public static IProfileController proxyProvideProfileController(
      ProfileControllerModule instance, 
      FonProvider provider) {
    return Preconditions.checkNotNull(
        instance.provideProfileController(provider),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
