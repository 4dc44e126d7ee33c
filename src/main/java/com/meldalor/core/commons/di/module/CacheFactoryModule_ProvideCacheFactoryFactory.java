/*
 * Supplies an ICacheFactory by calling the module's provideCacheFactory with a clock taken from
 * its provider, so the cache factory is built around whatever IClock the graph binds.
 */
package com.meldalor.core.commons.di.module;

import com.meldalor.core.api.data.cashe.ICacheFactory;
import com.meldalor.core.clock.api.IClock;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class CacheFactoryModule_ProvideCacheFactoryFactory implements Factory<ICacheFactory> {
  private final CacheFactoryModule module;

  private final Provider<IClock> clockProvider;

  public CacheFactoryModule_ProvideCacheFactoryFactory(CacheFactoryModule module,
      Provider<IClock> clockProvider) {
    this.module = module;
    this.clockProvider = clockProvider;
  }

  @Override
  public ICacheFactory get() {
    // The clock is fetched on every get, before the module method runs, and the factory it
    // produces is not cached.
    return provideCacheFactory(module, clockProvider.get());
  }

  public static CacheFactoryModule_ProvideCacheFactoryFactory create(CacheFactoryModule module,
      Provider<IClock> clockProvider) {
    return new CacheFactoryModule_ProvideCacheFactoryFactory(module, clockProvider);
  }

  public static ICacheFactory provideCacheFactory(CacheFactoryModule instance, IClock clock) {
    // If the module returns null, an exception is thrown here rather than null being injected.
    return Preconditions.checkNotNullFromProvides(instance.provideCacheFactory(clock));
  }
}
