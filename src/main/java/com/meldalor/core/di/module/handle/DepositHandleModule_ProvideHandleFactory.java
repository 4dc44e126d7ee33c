/*
 * Supplies a DepositHandle by passing a FonProvider to DepositHandleModule.provideHandle. No
 * instance is kept, so each get() resolves the FonProvider again and asks the module for a handle
 * again.
 */
package com.meldalor.core.di.module.handle;

import com.meldalor.sdk.DepositHandle;
import com.meldalor.sdk.FonProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DepositHandleModule_ProvideHandleFactory implements Factory<DepositHandle> {
  private final DepositHandleModule module;

  private final Provider<FonProvider> fonProvider;

  public DepositHandleModule_ProvideHandleFactory(
      DepositHandleModule module, Provider<FonProvider> fonProvider) {
    this.module = module;
    this.fonProvider = fonProvider;
  }

  @Override
  public DepositHandle get() {
    // The FonProvider is looked up at call time, not at construction, so its availability is only
    // needed when a handle is requested.
    return proxyProvideHandle(module, fonProvider.get());
  }

  public static DepositHandleModule_ProvideHandleFactory create(
      DepositHandleModule module, Provider<FonProvider> fonProvider) {
    return new DepositHandleModule_ProvideHandleFactory(module, fonProvider);
  }

  public static DepositHandle proxyProvideHandle(
      DepositHandleModule instance, FonProvider fonProvider) {
    // A null result from the module throws NullPointerException with this message.
    return Preconditions.checkNotNull(instance.provideHandle(fonProvider), "Cannot return null from a non-@Nullable @Provides method");
  }
}
