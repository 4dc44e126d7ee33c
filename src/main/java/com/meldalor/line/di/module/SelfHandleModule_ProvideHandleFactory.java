/*
 * Supplies the SelfHandle that other factories here take as a dependency. Each get() obtains a
 * FonProvider and passes it to the module's provideHandle through the static proxy, which throws
 * NullPointerException if the module returns null.
 */
package com.meldalor.line.di.module;

import com.meldalor.sdk.FonProvider;
import com.meldalor.sdk.SelfHandle;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SelfHandleModule_ProvideHandleFactory implements Factory<SelfHandle> {
  private final SelfHandleModule module;

  private final Provider<FonProvider> fonProvider;

  public SelfHandleModule_ProvideHandleFactory(
      SelfHandleModule module,
      Provider<FonProvider> fonProvider) {
    this.module = module;
    this.fonProvider = fonProvider;
  }

  @Override
  public SelfHandle get() {
    // The FonProvider is requested on every call, and this factory does not cache the resulting
    // handle.
    return proxyProvideHandle(module, fonProvider.get());
  }

  public static SelfHandleModule_ProvideHandleFactory create(
      SelfHandleModule module,
      Provider<FonProvider> fonProvider) {
    return new SelfHandleModule_ProvideHandleFactory(module, fonProvider);
  }

  public static SelfHandle proxyProvideHandle(SelfHandleModule instance, FonProvider fonProvider) {
    return Preconditions.checkNotNull(
        instance.provideHandle(fonProvider),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
