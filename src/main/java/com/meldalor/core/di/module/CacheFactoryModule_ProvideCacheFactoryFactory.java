/*
 * Supplies ICacheFactory by handing an IClock from its provider to
 * CacheFactoryModule.provideCacheFactory. Nothing is cached here: each get call fetches a clock
 * and runs the module method again.
 */
package com.meldalor.core.di.module;

import com.meldalor.data.cache.contract.ICacheFactory;
import com.meldalor.data.controller.contract.IClock;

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
    return proxyProvideCacheFactory(module, clockProvider.get());
  }

  public static CacheFactoryModule_ProvideCacheFactoryFactory create(CacheFactoryModule module,
      Provider<IClock> clockProvider) {
    return new CacheFactoryModule_ProvideCacheFactoryFactory(module, clockProvider);
  }

  /**
   * Static, so a caller that already holds a clock can reach the module without a provider. A null
   * result throws NullPointerException with the message below.
   */
  public static ICacheFactory proxyProvideCacheFactory(CacheFactoryModule instance,
      IClock clock) {
    return Preconditions.checkNotNull(instance.provideCacheFactory(clock), "Cannot return null from a non-@Nullable @Provides method");
  }
}
