/*
 * Binds ILineDisciplinesRepository to a LineDisciplinesRepository that gets the cache factory
 * twice: directly and wrapped in a LineMobileCacheProvider. It also gets the injected
 * ILineMobileProvider.
 */
package com.meldalor.di.module

import com.meldalor.data.cache.contract.ICacheFactory
import com.meldalor.data.provider.contract.ILineMobileProvider
import com.meldalor.data.provider.impl.LineMobileCacheProvider
import com.meldalor.data.repository.contract.ILineDisciplinesRepository
import com.meldalor.data.repository.impl.LineDisciplinesRepository
import dagger.Module
import dagger.Provides

@Module
class LineDisciplinesRepositoryModule {
    /**
     * No scope annotation, so each injection builds a new repository and cache provider.
     */
    @Provides
    fun provideLineDisciplinesRepository(cacheFactory: ICacheFactory, provider: ILineMobileProvider): ILineDisciplinesRepository =
            LineDisciplinesRepository(cacheFactory, LineMobileCacheProvider(cacheFactory), provider)
}
