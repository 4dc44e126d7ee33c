/*
 * Supplies a LineMobileHandle by passing a FonProvider to LineMobileModule.provideHandle. No
 * result is stored, so each get() resolves the FonProvider again and makes a fresh module call.
 */
package com.meldalor.core.di.module.handle;

import com.meldalor.sdk.FonProvider;
import com.meldalor.sdk.LineMobileHandle;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class LineMobileModule_ProvideHandleFactory implements Factory<LineMobileHandle> {
  private final LineMobileModule module;

  private final Provider<FonProvider> fonProvider;

  public LineMobileModule_ProvideHandleFactory(
      LineMobileModule module, Provider<FonProvider> fonProvider) {
    this.module = module;
    this.fonProvider = fonProvider;
  }

  @Override
  public LineMobileHandle get() {
    // The FonProvider is resolved per call, so any sharing of it depends on how its provider is
    // scoped.
    return proxyProvideHandle(module, fonProvider.get());
  }

  public static LineMobileModule_ProvideHandleFactory create(
      LineMobileModule module, Provider<FonProvider> fonProvider) {
    return new LineMobileModule_ProvideHandleFactory(module, fonProvider);
  }

  public static LineMobileHandle proxyProvideHandle(
      LineMobileModule instance, FonProvider fonProvider) {
    // A null return from the module throws NullPointerException with this message.
    return Preconditions.checkNotNull(instance.provideHandle(fonProvider), "Cannot return null from a non-@Nullable @Provides method");
  }
}
