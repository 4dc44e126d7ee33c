/*
 * Creates CurrencyCache objects from a cache factory and a clock. create holds the two providers,
 * and each get resolves both in constructor order and passes them to newInstance. A new cache is
 * built on every call, so having one shared cache depends on how this factory is used.
 */
package com.meldalor.core.currency.domain.internal.repository;

import com.meldalor.core.api.data.cashe.ICacheFactory;
import com.meldalor.core.clock.api.IClock;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CurrencyCache_Factory implements Factory<CurrencyCache> {
  private final Provider<ICacheFactory> cacheFactoryProvider;

  private final Provider<IClock> clockProvider;

  public CurrencyCache_Factory(Provider<ICacheFactory> cacheFactoryProvider,
      Provider<IClock> clockProvider) {
    this.cacheFactoryProvider = cacheFactoryProvider;
    this.clockProvider = clockProvider;
  }

  @Override
  public CurrencyCache get() {
    return newInstance(cacheFactoryProvider.get(), clockProvider.get());
  }

  public static CurrencyCache_Factory create(Provider<ICacheFactory> cacheFactoryProvider,
      Provider<IClock> clockProvider) {
    return new CurrencyCache_Factory(cacheFactoryProvider, clockProvider);
  }

  /**
   * Constructs the cache directly from values that are already resolved.
   */
  public static CurrencyCache newInstance(ICacheFactory cacheFactory, IClock clock) {
    return new CurrencyCache(cacheFactory, clock);
  }
}
