/*
 * Produces an ICacheFactory from CacheFactoryModule, giving it the IClock obtained from
 * clockProvider on each get(). The factory stores only the module and the clock Provider, so it
 * creates no cache itself and keeps nothing between calls.
 */
package com.meldalor.di.module;

import com.meldalor.data.cache.contract.ICacheFactory;
import com.meldalor.data.controller.contract.IClock;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class CacheFactoryModule_ProvideCacheFactoryFactory implements Factory<ICacheFactory> {
  private final CacheFactoryModule module;

  private final Provider<IClock> clockProvider;

  public CacheFactoryModule_ProvideCacheFactoryFactory(
      CacheFactoryModule module, Provider<IClock> clockProvider) {
    this.module = module;
    this.clockProvider = clockProvider;
  }

  @Override
  public ICacheFactory get() {
    return proxyProvideCacheFactory(module, clockProvider.get());
  }

  public static CacheFactoryModule_ProvideCacheFactoryFactory create(
      CacheFactoryModule module, Provider<IClock> clockProvider) {
    return new CacheFactoryModule_ProvideCacheFactoryFactory(module, clockProvider);
  }

  public static ICacheFactory proxyProvideCacheFactory(CacheFactoryModule instance, IClock clock) {
    // checkNotNull throws NullPointerException with this message if provideCacheFactory() hands
    // back null; otherwise it returns the same object.
    return Preconditions.checkNotNull(
        instance.provideCacheFactory(clock),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
