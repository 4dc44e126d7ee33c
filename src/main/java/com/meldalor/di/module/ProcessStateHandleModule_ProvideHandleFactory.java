/*
 * Supplies a ProcessStateHandle by passing a FonProvider to
 * ProcessStateHandleModule.provideHandle. The module and the FonProvider provider are stored at
 * construction. Each get call resolves the provider and forwards its value through the static
 * proxy, which throws a NullPointerException if the module returns null.
 */
package com.meldalor.di.module;

import com.meldalor.sdk.FonProvider;
import com.meldalor.sdk.ProcessStateHandle;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ProcessStateHandleModule_ProvideHandleFactory 
  implements Factory<ProcessStateHandle> {

  private final ProcessStateHandleModule module;

  private final Provider<FonProvider> fonProvider;

  public ProcessStateHandleModule_ProvideHandleFactory(ProcessStateHandleModule module,
      Provider<FonProvider> historyClientProvider) {
    this.module = module;
    // The parameter historyClientProvider fills the field fonProvider, and the proxy names the
    // resolved value historyClient; all three refer to the same FonProvider source.
    this.fonProvider = historyClientProvider;
  }

  @Override
  public ProcessStateHandle get() {
    return proxyProvideHandle(
        module,
        fonProvider.get()
    );
  }

  public static ProcessStateHandleModule_ProvideHandleFactory create(ProcessStateHandleModule module,
      Provider<FonProvider> historyClientProvider) {
    return new ProcessStateHandleModule_ProvideHandleFactory(module, historyClientProvider);
  }

  /**
   * Proxies {@link ProcessStateHandleModule#provideHandle(FonProvider)}.
   */
  public static ProcessStateHandle proxyProvideHandle(
      ProcessStateHandleModule instance, 
      FonProvider historyClient) {
    return Preconditions.checkNotNull(
        instance.provideHandle(historyClient),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
