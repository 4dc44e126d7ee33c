/*
 * Creates the AuthHandle by passing a FonProvider, resolved from its Provider each time get()
 * runs, to AuthHandleModule.provideHandle(). Callers may instead use the static create() or call
 * the proxy method with a FonProvider they already have. Every route ends in the same non-null
 * check.
 */
package com.meldalor.di.module;

import com.meldalor.sdk.AuthHandle;
import com.meldalor.sdk.FonProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AuthHandleModule_ProvideHandleFactory implements Factory<AuthHandle> {
  private final AuthHandleModule module;

  private final Provider<FonProvider> fonProvider;

  public AuthHandleModule_ProvideHandleFactory(
      AuthHandleModule module, Provider<FonProvider> fonProvider) {
    this.module = module;
    this.fonProvider = fonProvider;
  }

  @Override
  public AuthHandle get() {
    return proxyProvideHandle(module, fonProvider.get());
  }

  public static AuthHandleModule_ProvideHandleFactory create(
      AuthHandleModule module, Provider<FonProvider> fonProvider) {
    return new AuthHandleModule_ProvideHandleFactory(module, fonProvider);
  }

  public static AuthHandle proxyProvideHandle(AuthHandleModule instance, FonProvider fonProvider) {
    // A null handle from the module becomes a NullPointerException with this message.
    return Preconditions.checkNotNull(
        instance.provideHandle(fonProvider),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
