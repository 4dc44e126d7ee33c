/*
 * Binds ISuperexpressRepository to SuperexpressRepository. The repository receives one
 * ICacheFactory both directly and wrapped in a SuperexpressCacheProvider, alongside the
 * ISuperexpressProvider that SuperexpressProviderModule binds to the network provider. Because the
 * method is unscoped, a new repository is built on each request.
 */
package com.meldalor.di.module

import com.meldalor.data.cache.contract.ICacheFactory
import com.meldalor.data.provider.contract.ISuperexpressProvider
import com.meldalor.data.provider.impl.SuperexpressCacheProvider
import com.meldalor.data.repository.contract.ISuperexpressRepository
import com.meldalor.data.repository.impl.SuperexpressRepository

import dagger.Module
import dagger.Provides

@Module
class SuperexpressRepositoryModule {
    @Provides
    fun provideSuperexpressRepository(
        cacheFactory: ICacheFactory,
        provider: ISuperexpressProvider
    ): ISuperexpressRepository {
        return SuperexpressRepository(
            cacheFactory,
            SuperexpressCacheProvider(cacheFactory),
            provider
        )
    }
}
