/*
 * Builds an ICurrencyConverter by handing CurrencyConverterModule two inputs: a FonProvider and a
 * session Watcher. Both come from Providers that are read only when get() runs, so the factory
 * itself can be created before either dependency exists. get(), create() and the static proxy all
 * lead to provideCurrencyConverter(), and every result passes the same null check.
 */
package com.meldalor.di.module;

import com.meldalor.data.controller.contract.ICurrencyConverter;
import com.meldalor.data.controller.contract.ISessionController;
import com.meldalor.sdk.FonProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class CurrencyConverterModule_ProvideCurrencyConverterFactory implements Factory<ICurrencyConverter> {
  private final CurrencyConverterModule module;

  private final Provider<FonProvider> providerProvider;

  private final Provider<ISessionController.Watcher> sessionWatcherProvider;

  public CurrencyConverterModule_ProvideCurrencyConverterFactory(
      CurrencyConverterModule module,
      Provider<FonProvider> providerProvider,
      Provider<ISessionController.Watcher> sessionWatcherProvider) {
    this.module = module;
    this.providerProvider = providerProvider;
    this.sessionWatcherProvider = sessionWatcherProvider;
  }

  @Override
  public ICurrencyConverter get() {
    // The FonProvider is fetched before the session watcher because Java evaluates arguments left
    // to right. An exception from either one stops the call before the module runs.
    return proxyProvideCurrencyConverter(
        module, providerProvider.get(), sessionWatcherProvider.get());
  }

  public static CurrencyConverterModule_ProvideCurrencyConverterFactory create(
      CurrencyConverterModule module,
      Provider<FonProvider> providerProvider,
      Provider<ISessionController.Watcher> sessionWatcherProvider) {
    return new CurrencyConverterModule_ProvideCurrencyConverterFactory(
        module, providerProvider, sessionWatcherProvider);
  }

  public static ICurrencyConverter proxyProvideCurrencyConverter(
      CurrencyConverterModule instance,
      FonProvider provider,
      ISessionController.Watcher sessionWatcher) {
    return Preconditions.checkNotNull(
        instance.provideCurrencyConverter(provider, sessionWatcher),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
