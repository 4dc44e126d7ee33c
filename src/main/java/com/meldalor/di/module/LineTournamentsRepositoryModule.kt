/*
 * Binds ILineTournamentsRepository to LineTournamentsRepository, built from a cache factory, a
 * LineMobileCacheProvider over that same factory, and the mobile line provider.
 */
package com.meldalor.di.module

import com.meldalor.data.cache.contract.ICacheFactory
import com.meldalor.data.provider.contract.ILineMobileProvider
import com.meldalor.data.provider.impl.LineMobileCacheProvider
import com.meldalor.data.repository.contract.ILineTournamentsRepository
import com.meldalor.data.repository.impl.LineTournamentsRepository

import dagger.Module
import dagger.Provides

@Module
class LineTournamentsRepositoryModule {

    @Provides
    fun provideLineTournamentsRepository(
            cacheFactory: ICacheFactory,
            provider: ILineMobileProvider
    ): ILineTournamentsRepository {
        // This binding is not scoped, so every injection creates a new repository and a new cache
        // provider around the shared cacheFactory.
        return LineTournamentsRepository(
                cacheFactory,
                LineMobileCacheProvider(cacheFactory),
                provider
        )
    }

}
