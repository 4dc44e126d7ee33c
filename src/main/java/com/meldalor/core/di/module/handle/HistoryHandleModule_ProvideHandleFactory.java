/*
 * Supplies a HistoryHandle by passing a FonProvider to HistoryHandleModule.provideHandle. This
 * class caches nothing, so every get() resolves the FonProvider again and calls the module again.
 */
package com.meldalor.core.di.module.handle;

import com.meldalor.sdk.FonProvider;
import com.meldalor.sdk.HistoryHandle;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class HistoryHandleModule_ProvideHandleFactory implements Factory<HistoryHandle> {
  private final HistoryHandleModule module;

  private final Provider<FonProvider> fonProvider;

  public HistoryHandleModule_ProvideHandleFactory(
      HistoryHandleModule module, Provider<FonProvider> fonProvider) {
    this.module = module;
    this.fonProvider = fonProvider;
  }

  @Override
  public HistoryHandle get() {
    // Resolving the provider here, not in the constructor, lets construction happen before any
    // FonProvider exists.
    return proxyProvideHandle(module, fonProvider.get());
  }

  public static HistoryHandleModule_ProvideHandleFactory create(
      HistoryHandleModule module, Provider<FonProvider> fonProvider) {
    return new HistoryHandleModule_ProvideHandleFactory(module, fonProvider);
  }

  public static HistoryHandle proxyProvideHandle(
      HistoryHandleModule instance, FonProvider fonProvider) {
    // A null result from the module throws NullPointerException with this message.
    return Preconditions.checkNotNull(instance.provideHandle(fonProvider), "Cannot return null from a non-@Nullable @Provides method");
  }
}
