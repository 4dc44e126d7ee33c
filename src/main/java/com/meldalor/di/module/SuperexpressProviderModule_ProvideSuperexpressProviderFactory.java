/*
 * Supplies an ISuperexpressProvider to Dagger by handing the FonProvider taken from
 * providerProvider to SuperexpressProviderModule.provideSuperexpressProvider. Callers build an
 * instance through create and ask it through get, while the static proxy method makes the same
 * module call with a FonProvider they already hold.
 */
package com.meldalor.di.module;

import com.meldalor.data.provider.contract.ISuperexpressProvider;
import com.meldalor.sdk.FonProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SuperexpressProviderModule_ProvideSuperexpressProviderFactory implements Factory<ISuperexpressProvider> {
  private final SuperexpressProviderModule module;

  private final Provider<FonProvider> providerProvider;

  public SuperexpressProviderModule_ProvideSuperexpressProviderFactory(SuperexpressProviderModule module, Provider<FonProvider> providerProvider) {
    this.module = module;
    this.providerProvider = providerProvider;
  }

  @Override
  public ISuperexpressProvider get() {
    // Each call asks providerProvider afresh and invokes the module again. This factory keeps no
    // result, so any reuse depends on scoping outside it. A null from the module ends in a
    // NullPointerException carrying the message shown.
    return Preconditions.checkNotNull(module.provideSuperexpressProvider(providerProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static SuperexpressProviderModule_ProvideSuperexpressProviderFactory create(SuperexpressProviderModule module, Provider<FonProvider> providerProvider) {
    return new SuperexpressProviderModule_ProvideSuperexpressProviderFactory(module, providerProvider);
  }

  public static ISuperexpressProvider proxyProvideSuperexpressProvider(SuperexpressProviderModule instance, FonProvider provider) {
    return Preconditions.checkNotNull(instance.provideSuperexpressProvider(provider), "Cannot return null from a non-@Nullable @Provides method");
  }
}
