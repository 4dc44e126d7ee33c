/*
 * Supplies an IBroadcastProvider by resolving a FonProvider and passing it to
 * BroadcastProviderModule.provideBroadcastProvider. Each get call resolves the FonProvider again
 * and calls the module again, and a null result throws NullPointerException.
 * proxyProvideBroadcastProvider takes a FonProvider that is already resolved.
 */
package com.meldalor.di.module;

import com.meldalor.data.provider.contract.IBroadcastProvider;
import com.meldalor.sdk.FonProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class BroadcastProviderModule_ProvideBroadcastProviderFactory implements Factory<IBroadcastProvider> {
  private final BroadcastProviderModule module;

  /**
   * Resolved only inside get, never at construction, so creating this factory does not by itself
   * produce a FonProvider.
   */
  private final Provider<FonProvider> providerProvider;

  public BroadcastProviderModule_ProvideBroadcastProviderFactory(
      BroadcastProviderModule module, Provider<FonProvider> providerProvider) {
    this.module = module;
    this.providerProvider = providerProvider;
  }

  @Override
  public IBroadcastProvider get() {
    return Preconditions.checkNotNull(
        module.provideBroadcastProvider(providerProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static BroadcastProviderModule_ProvideBroadcastProviderFactory create(
      BroadcastProviderModule module, Provider<FonProvider> providerProvider) {
    return new BroadcastProviderModule_ProvideBroadcastProviderFactory(module, providerProvider);
  }

  public static IBroadcastProvider proxyProvideBroadcastProvider(
      BroadcastProviderModule instance, FonProvider provider) {
    return Preconditions.checkNotNull(
        instance.provideBroadcastProvider(provider),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
