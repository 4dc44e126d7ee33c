/*
 * Builds a SuperexpressCache from an ICacheFactory supplied through a Provider, which is read only
 * when get() runs, not when the factory is created.
 */
package com.meldalor.superexpress.impl.fon.domain.cache;

import com.meldalor.core.api.data.cashe.ICacheFactory;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SuperexpressCache_Factory implements Factory<SuperexpressCache> {
  private final Provider<ICacheFactory> cacheFactoryProvider;

  public SuperexpressCache_Factory(Provider<ICacheFactory> cacheFactoryProvider) {
    this.cacheFactoryProvider = cacheFactoryProvider;
  }

  @Override
  public SuperexpressCache get() {
    // Each call resolves the provider again and constructs a new cache, so this factory keeps no
    // instance between calls.
    return newInstance(cacheFactoryProvider.get());
  }

  public static SuperexpressCache_Factory create(Provider<ICacheFactory> cacheFactoryProvider) {
    return new SuperexpressCache_Factory(cacheFactoryProvider);
  }

  public static SuperexpressCache newInstance(ICacheFactory cacheFactory) {
    return new SuperexpressCache(cacheFactory);
  }
}
