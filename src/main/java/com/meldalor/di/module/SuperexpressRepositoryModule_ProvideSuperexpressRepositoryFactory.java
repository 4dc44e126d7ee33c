/*
 * Builds an ISuperexpressRepository for Dagger from an ICacheFactory and an ISuperexpressProvider.
 * Both are pulled from their Providers and passed to
 * SuperexpressRepositoryModule.provideSuperexpressRepository. create wraps construction and only
 * stores the Providers, and get performs the lookups and the module call. The static proxy method
 * skips the Providers and takes ready instances.
 */
package com.meldalor.di.module;

import com.meldalor.data.cache.contract.ICacheFactory;
import com.meldalor.data.provider.contract.ISuperexpressProvider;
import com.meldalor.data.repository.contract.ISuperexpressRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SuperexpressRepositoryModule_ProvideSuperexpressRepositoryFactory implements Factory<ISuperexpressRepository> {
  private final SuperexpressRepositoryModule module;

  private final Provider<ICacheFactory> cacheFactoryProvider;

  private final Provider<ISuperexpressProvider> providerProvider;

  public SuperexpressRepositoryModule_ProvideSuperexpressRepositoryFactory(
      SuperexpressRepositoryModule module, 
      Provider<ICacheFactory> cacheFactoryProvider, 
      Provider<ISuperexpressProvider> providerProvider) {
    this.module = module;
    this.cacheFactoryProvider = cacheFactoryProvider;
    this.providerProvider = providerProvider;
  }

  @Override
  public ISuperexpressRepository get() {
    // The Providers are read left to right, cache factory first and provider second, before the
    // module runs. A null repository raises a NullPointerException with this message instead of
    // reaching an injection site.
    return Preconditions.checkNotNull(
        module.provideSuperexpressRepository(cacheFactoryProvider.get(), providerProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static SuperexpressRepositoryModule_ProvideSuperexpressRepositoryFactory create(
      SuperexpressRepositoryModule module, 
      Provider<ICacheFactory> cacheFactoryProvider, 
      Provider<ISuperexpressProvider> providerProvider) {
    return new SuperexpressRepositoryModule_ProvideSuperexpressRepositoryFactory(
        module, cacheFactoryProvider, providerProvider);
  }

  public static ISuperexpressRepository proxyProvideSuperexpressRepository(
      SuperexpressRepositoryModule instance, ICacheFactory cacheFactory, ISuperexpressProvider provider) {
    // This applies the same null rule as get, so both entry points reject a null from the module
    // alike.
    return Preconditions.checkNotNull(
        instance.provideSuperexpressRepository(cacheFactory, provider), "Cannot return null from a non-@Nullable @Provides method");
  }
}
