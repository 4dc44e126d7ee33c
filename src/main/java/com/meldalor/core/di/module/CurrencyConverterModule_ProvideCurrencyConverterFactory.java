/*
 * Builds ICurrencyConverter from two dependencies, a Utility and an ISessionController.Watcher,
 * each fetched from its own provider and passed into
 * CurrencyConverterModule.provideCurrencyConverter. Construction only stores references. All the
 * work happens in get, which repeats both lookups and the module call every time it runs, with no
 * caching in this class.
 */
package com.meldalor.core.di.module;

import com.meldalor.data.controller.contract.ICurrencyConverter;
import com.meldalor.data.controller.contract.ISessionController;
import com.meldalor.sdk.Utility;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class CurrencyConverterModule_ProvideCurrencyConverterFactory implements Factory<ICurrencyConverter> {
  private final CurrencyConverterModule module;

  private final Provider<Utility> utilityProvider;

  private final Provider<ISessionController.Watcher> sessionWatcherProvider;

  public CurrencyConverterModule_ProvideCurrencyConverterFactory(CurrencyConverterModule module,
      Provider<Utility> utilityProvider, Provider<ISessionController.Watcher> sessionWatcherProvider) {
    this.module = module;
    this.utilityProvider = utilityProvider;
    this.sessionWatcherProvider = sessionWatcherProvider;
  }

  @Override
  public ICurrencyConverter get() {
    // Java evaluates arguments left to right, so the Utility is fetched before the watcher, and an
    // exception from either lookup stops the module call.
    return proxyProvideCurrencyConverter(module, utilityProvider.get(), sessionWatcherProvider.get());
  }

  public static CurrencyConverterModule_ProvideCurrencyConverterFactory create(
      CurrencyConverterModule module, Provider<Utility> utilityProvider,
      Provider<ISessionController.Watcher> sessionWatcherProvider) {
    return new CurrencyConverterModule_ProvideCurrencyConverterFactory(module, utilityProvider, sessionWatcherProvider);
  }

  public static ICurrencyConverter proxyProvideCurrencyConverter(CurrencyConverterModule instance,
      Utility utility, ISessionController.Watcher sessionWatcher) {
    // The argument order here must match the module method's parameters. A null result throws
    // NullPointerException with this message.
    return Preconditions.checkNotNull(instance.provideCurrencyConverter(utility, sessionWatcher), "Cannot return null from a non-@Nullable @Provides method");
  }
}
