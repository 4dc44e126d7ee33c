/*
 * Supplies DictionaryCache objects: get() fetches a cache factory and a clock from the stored
 * providers and passes both to newInstance, which calls the DictionaryCache constructor.
 */
package com.meldalor.operations.commons.domain.cache;

import com.meldalor.core.api.data.cashe.ICacheFactory;
import com.meldalor.core.clock.api.IClock;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DictionaryCache_Factory implements Factory<DictionaryCache> {
  private final Provider<ICacheFactory> cacheFactoryProvider;

  private final Provider<IClock> clockProvider;

  public DictionaryCache_Factory(Provider<ICacheFactory> cacheFactoryProvider,
      Provider<IClock> clockProvider) {
    this.cacheFactoryProvider = cacheFactoryProvider;
    this.clockProvider = clockProvider;
  }

  @Override
  public DictionaryCache get() {
    // Each call fetches from both providers again and builds a new DictionaryCache; this class
    // keeps no instance between calls.
    return newInstance(cacheFactoryProvider.get(), clockProvider.get());
  }

  public static DictionaryCache_Factory create(Provider<ICacheFactory> cacheFactoryProvider,
      Provider<IClock> clockProvider) {
    return new DictionaryCache_Factory(cacheFactoryProvider, clockProvider);
  }

  public static DictionaryCache newInstance(ICacheFactory cacheFactory, IClock clock) {
    return new DictionaryCache(cacheFactory, clock);
  }
}
