/*
 * Supplies a ClientHandle on request by passing a FonProvider to ClientHandleModule.provideHandle.
 * Nothing is cached here, so every get() fetches the FonProvider again and builds a new call to
 * the module.
 */
package com.meldalor.core.di.module.handle;

import com.meldalor.sdk.ClientHandle;
import com.meldalor.sdk.FonProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ClientHandleModule_ProvideHandleFactory implements Factory<ClientHandle> {
  private final ClientHandleModule module;

  private final Provider<FonProvider> fonProvider;

  public ClientHandleModule_ProvideHandleFactory(
      ClientHandleModule module, Provider<FonProvider> fonProvider) {
    this.module = module;
    this.fonProvider = fonProvider;
  }

  @Override
  public ClientHandle get() {
    // The FonProvider is resolved lazily, on each call rather than at construction, so its own
    // scoping decides whether it is shared.
    return proxyProvideHandle(module, fonProvider.get());
  }

  public static ClientHandleModule_ProvideHandleFactory create(
      ClientHandleModule module, Provider<FonProvider> fonProvider) {
    return new ClientHandleModule_ProvideHandleFactory(module, fonProvider);
  }

  public static ClientHandle proxyProvideHandle(ClientHandleModule instance, FonProvider fonProvider) {
    // A null result throws NullPointerException with this message, so no null handle is ever
    // returned.
    return Preconditions.checkNotNull(instance.provideHandle(fonProvider), "Cannot return null from a non-@Nullable @Provides method");
  }
}
