/*
 * Builds a LocalPreferencesProvider for Dagger from a cache factory. get() resolves the cache
 * factory and passes it to the constructor through newInstance.
 */
package com.meldalor.betting.commons.domain.provider;

import com.meldalor.core.api.data.cashe.ICacheFactory;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LocalPreferencesProvider_Factory implements Factory<LocalPreferencesProvider> {
  private final Provider<ICacheFactory> cacheFactoryProvider;

  public LocalPreferencesProvider_Factory(Provider<ICacheFactory> cacheFactoryProvider) {
    this.cacheFactoryProvider = cacheFactoryProvider;
  }

  @Override
  public LocalPreferencesProvider get() {
    // The cache factory is looked up on every call, and each call constructs a new
    // LocalPreferencesProvider.
    return newInstance(cacheFactoryProvider.get());
  }

  public static LocalPreferencesProvider_Factory create(
      Provider<ICacheFactory> cacheFactoryProvider) {
    return new LocalPreferencesProvider_Factory(cacheFactoryProvider);
  }

  public static LocalPreferencesProvider newInstance(ICacheFactory cacheFactory) {
    return new LocalPreferencesProvider(cacheFactory);
  }
}
