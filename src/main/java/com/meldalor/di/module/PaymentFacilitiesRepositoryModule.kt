/*
 * Builds the payment-facilities repository from three parts: the cache factory, a cache-backed
 * provider over that same factory, and the injected IPaymentFacilitiesProvider.
 */
package com.meldalor.di.module

import com.meldalor.data.cache.contract.ICacheFactory
import com.meldalor.data.provider.contract.IPaymentFacilitiesProvider
import com.meldalor.data.provider.impl.PaymentFacilitiesCacheProvider
import com.meldalor.data.repository.contract.IPaymentFacilitiesRepository
import com.meldalor.data.repository.impl.PaymentFacilitiesRepository

import dagger.Module
import dagger.Provides

@Module
class PaymentFacilitiesRepositoryModule {

  /**
   * The method is unscoped, so every injection gets a new repository and a new
   * PaymentFacilitiesCacheProvider, both sharing the one cacheFactory.
   */
  @Provides
  fun provideSuperexpressRepository(cacheFactory: ICacheFactory, provider: IPaymentFacilitiesProvider): IPaymentFacilitiesRepository =
          PaymentFacilitiesRepository(cacheFactory,
                  PaymentFacilitiesCacheProvider(cacheFactory),
                  provider)
}
