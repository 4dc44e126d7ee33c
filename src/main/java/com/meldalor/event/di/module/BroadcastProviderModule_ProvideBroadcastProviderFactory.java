/*
 * Supplies IBroadcastProvider objects by resolving a FonProvider and passing it to
 * BroadcastProviderModule.provideBroadcastProvider. The static proxy holds the shared last step,
 * which rejects a null result.
 */
package com.meldalor.event.di.module;

import com.meldalor.event.domain.provider.IBroadcastProvider;
import com.meldalor.sdk.FonProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings({"unused", "WeakerAccess"})
public final class BroadcastProviderModule_ProvideBroadcastProviderFactory implements Factory<IBroadcastProvider> {
  private final BroadcastProviderModule module;

  private final Provider<FonProvider> fonProvider;

  public BroadcastProviderModule_ProvideBroadcastProviderFactory(BroadcastProviderModule module,
      Provider<FonProvider> fonProvider) {
    this.module = module;
    this.fonProvider = fonProvider;
  }

  @Override
  public IBroadcastProvider get() {
    // fonProvider is resolved again on every call and the module is asked again, so this factory
    // keeps nothing between calls.
    return proxyProvideBroadcastProvider(module, fonProvider.get());
  }

  public static BroadcastProviderModule_ProvideBroadcastProviderFactory create(
      BroadcastProviderModule module, Provider<FonProvider> fonProvider) {
    return new BroadcastProviderModule_ProvideBroadcastProviderFactory(module, fonProvider);
  }

  public static IBroadcastProvider proxyProvideBroadcastProvider(BroadcastProviderModule instance,
      FonProvider fonProvider) {
    // A null from the module becomes a NullPointerException carrying this message.
    return Preconditions.checkNotNull(instance.provideBroadcastProvider(fonProvider), "Cannot return null from a non-@Nullable @Provides method");
  }
}
