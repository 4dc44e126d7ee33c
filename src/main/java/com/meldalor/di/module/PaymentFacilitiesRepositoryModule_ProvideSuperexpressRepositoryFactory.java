/*
 * Supplies an IPaymentFacilitiesRepository by passing a cache factory and a payment-facilities
 * provider to PaymentFacilitiesRepositoryModule.provideSuperexpressRepository. Building the
 * factory only stores the two providers. get() reads the cache factory first, then the provider,
 * and hands both to the module. proxyProvideSuperexpressRepository does the same with instances
 * the caller has already resolved. On either path, a null from the module ends in a
 * NullPointerException.
 */
package com.meldalor.di.module;

import com.meldalor.data.cache.contract.ICacheFactory;
import com.meldalor.data.provider.contract.IPaymentFacilitiesProvider;
import com.meldalor.data.repository.contract.IPaymentFacilitiesRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PaymentFacilitiesRepositoryModule_ProvideSuperexpressRepositoryFactory implements Factory<IPaymentFacilitiesRepository> {
  private final PaymentFacilitiesRepositoryModule module;

  private final Provider<ICacheFactory> cacheFactoryProvider;

  private final Provider<IPaymentFacilitiesProvider> providerProvider;

  public PaymentFacilitiesRepositoryModule_ProvideSuperexpressRepositoryFactory(
      PaymentFacilitiesRepositoryModule module, Provider<ICacheFactory> cacheFactoryProvider,
      Provider<IPaymentFacilitiesProvider> providerProvider) {
    this.module = module;
    this.cacheFactoryProvider = cacheFactoryProvider;
    this.providerProvider = providerProvider;
  }

  /**
   * Each call reads both providers again and calls the module again, because this class keeps no
   * earlier repository.
   */
  @Override
  public IPaymentFacilitiesRepository get() {
    return Preconditions.checkNotNull(
        module.provideSuperexpressRepository(cacheFactoryProvider.get(), providerProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static PaymentFacilitiesRepositoryModule_ProvideSuperexpressRepositoryFactory create(
      PaymentFacilitiesRepositoryModule module, Provider<ICacheFactory> cacheFactoryProvider,
      Provider<IPaymentFacilitiesProvider> providerProvider) {
    return new PaymentFacilitiesRepositoryModule_ProvideSuperexpressRepositoryFactory(
        module, cacheFactoryProvider, providerProvider);
  }

  /**
   * Skips the stored providers entirely, so the caller supplies and owns the cache factory and
   * provider it passes in.
   */
  public static IPaymentFacilitiesRepository proxyProvideSuperexpressRepository(
      PaymentFacilitiesRepositoryModule instance, ICacheFactory cacheFactory,
      IPaymentFacilitiesProvider provider) {
    return Preconditions.checkNotNull(
        instance.provideSuperexpressRepository(cacheFactory, provider),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
