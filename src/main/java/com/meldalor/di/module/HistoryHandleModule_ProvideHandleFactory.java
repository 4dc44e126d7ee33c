/*
 * Supplies a HistoryHandle by passing a FonProvider to HistoryHandleModule.provideHandle. The
 * constructor stores the module and the FonProvider provider. The get method resolves that
 * provider on each call and forwards the value through the static proxy, which turns a null result
 * into a NullPointerException.
 */
package com.meldalor.di.module;

import com.meldalor.sdk.FonProvider;
import com.meldalor.sdk.HistoryHandle;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class HistoryHandleModule_ProvideHandleFactory implements Factory<HistoryHandle> {

  private final HistoryHandleModule module;

  private final Provider<FonProvider> fonProvider;

  public HistoryHandleModule_ProvideHandleFactory(HistoryHandleModule module,
      Provider<FonProvider> historyClientProvider) {
    this.module = module;
    // The constructor parameter historyClientProvider is stored in the field fonProvider; both
    // names refer to the same Provider of FonProvider, and the proxy calls the resolved value
    // historyClient.
    this.fonProvider = historyClientProvider;
  }

  @Override
  public HistoryHandle get() {
    return proxyProvideHandle(
        module,
        fonProvider.get()
    );
  }

  public static HistoryHandleModule_ProvideHandleFactory create(HistoryHandleModule module,
      Provider<FonProvider> historyClientProvider) {
    return new HistoryHandleModule_ProvideHandleFactory(module, historyClientProvider);
  }

  /**
   * Proxies {@link HistoryHandleModule#provideHandle(FonProvider)}.
   */
  public static HistoryHandle proxyProvideHandle(HistoryHandleModule instance, 
      FonProvider historyClient) {
    return Preconditions.checkNotNull(
        instance.provideHandle(historyClient),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
