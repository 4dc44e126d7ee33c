/*
 * Supplies a HistoryManager by taking a FonProvider from its Provider and passing it to
 * HistoryManagerModule.provideHistoryManager. get() does this again on every call and throws if
 * the module returns null.
 */
package com.meldalor.di.module;

import com.meldalor.sdk.FonProvider;
import com.meldalor.sdk.HistoryManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class HistoryManagerModule_ProvideHistoryManagerFactory implements Factory<HistoryManager> {
  /**
   * The module whose provideHistoryManager builds the value. Every get() call on this factory uses
   * this same module.
   */
  private final HistoryManagerModule module;

  private final Provider<FonProvider> fonProviderProvider;

  public HistoryManagerModule_ProvideHistoryManagerFactory(
      HistoryManagerModule module, Provider<FonProvider> fonProviderProvider) {
    this.module = module;
    this.fonProviderProvider = fonProviderProvider;
  }

  @Override
  public HistoryManager get() {
    // checkNotNull throws NullPointerException with this message when the module returns null, so
    // a caller of get() never receives null.
    return Preconditions.checkNotNull(
        module.provideHistoryManager(fonProviderProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static HistoryManagerModule_ProvideHistoryManagerFactory create(
      HistoryManagerModule module, Provider<FonProvider> fonProviderProvider) {
    return new HistoryManagerModule_ProvideHistoryManagerFactory(module, fonProviderProvider);
  }

  /**
   * Calls the module directly with a FonProvider the caller already holds, skipping the Provider
   * but keeping the same null check.
   */
  public static HistoryManager proxyProvideHistoryManager(
      HistoryManagerModule instance, FonProvider fonProvider) {
    return Preconditions.checkNotNull(
        instance.provideHistoryManager(fonProvider),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
