/*
 * Supplies an IAuthProvider by handing a FonProvider, resolved from its Provider, to the module's
 * provideAuth, and turns a null result into a NullPointerException with a fixed message.
 */
package com.meldalor.di.module;

import com.meldalor.data.provider.contract.IAuthProvider;
import com.meldalor.sdk.FonProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AuthProviderModule_ProvideAuthFactory implements Factory<IAuthProvider> {
  private final AuthProviderModule module;

  /**
   * The name comes from the parameter called provider. The field holds a Provider of FonProvider,
   * resolved only when get() runs.
   */
  private final Provider<FonProvider> providerProvider;

  public AuthProviderModule_ProvideAuthFactory(AuthProviderModule module, Provider<FonProvider> providerProvider) {
    this.module = module;
    this.providerProvider = providerProvider;
  }

  @Override
  public IAuthProvider get() {
    // A new FonProvider lookup happens per call. A null auth provider stops here instead of
    // reaching the code that injects it.
    return Preconditions.checkNotNull(module.provideAuth(providerProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static AuthProviderModule_ProvideAuthFactory create(AuthProviderModule module, Provider<FonProvider> providerProvider) {
    return new AuthProviderModule_ProvideAuthFactory(module, providerProvider);
  }

  /**
   * Accepts an already-resolved FonProvider and applies the same null check.
   */
  public static IAuthProvider proxyProvideAuth(AuthProviderModule instance, FonProvider provider) {
    return Preconditions.checkNotNull(instance.provideAuth(provider), "Cannot return null from a non-@Nullable @Provides method");
  }
}
