/*
 * Creates CurrencyConverter objects from a session watcher, a currency repository and a clock,
 * each obtained through its own provider. create stores the providers, and every get resolves all
 * three and builds a new converter through newInstance.
 */
package com.meldalor.core.currency.domain;

import com.meldalor.core.clock.api.IClock;
import com.meldalor.core.currency.domain.internal.repository.ICurrencyRepository;
import com.meldalor.core.session.api.domain.ISessionController;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CurrencyConverter_Factory implements Factory<CurrencyConverter> {
  /**
   * Typed as the nested ISessionController.Watcher, so the graph must bind that nested interface
   * rather than ISessionController itself.
   */
  private final Provider<ISessionController.Watcher> sessionWatcherProvider;

  private final Provider<ICurrencyRepository> currencyRepositoryProvider;

  private final Provider<IClock> clockProvider;

  public CurrencyConverter_Factory(Provider<ISessionController.Watcher> sessionWatcherProvider,
      Provider<ICurrencyRepository> currencyRepositoryProvider, Provider<IClock> clockProvider) {
    this.sessionWatcherProvider = sessionWatcherProvider;
    this.currencyRepositoryProvider = currencyRepositoryProvider;
    this.clockProvider = clockProvider;
  }

  /**
   * No caching here: two get calls give two converters, each built from whatever the providers
   * return at that moment.
   */
  @Override
  public CurrencyConverter get() {
    return newInstance(sessionWatcherProvider.get(), currencyRepositoryProvider.get(), clockProvider.get());
  }

  public static CurrencyConverter_Factory create(
      Provider<ISessionController.Watcher> sessionWatcherProvider,
      Provider<ICurrencyRepository> currencyRepositoryProvider, Provider<IClock> clockProvider) {
    return new CurrencyConverter_Factory(sessionWatcherProvider, currencyRepositoryProvider, clockProvider);
  }

  public static CurrencyConverter newInstance(ISessionController.Watcher sessionWatcher,
      ICurrencyRepository currencyRepository, IClock clock) {
    return new CurrencyConverter(sessionWatcher, currencyRepository, clock);
  }
}
