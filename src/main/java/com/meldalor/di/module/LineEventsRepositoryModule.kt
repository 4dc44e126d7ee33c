/*
 * Binds ILineEventsRepository to LineEventsRepository, built the same way as the disciplines
 * repository: the cache factory goes in directly and wrapped in a new LineMobileCacheProvider,
 * along with the injected ILineMobileProvider.
 */
package com.meldalor.di.module

import com.meldalor.data.cache.contract.ICacheFactory
import com.meldalor.data.provider.contract.ILineMobileProvider
import com.meldalor.data.provider.impl.LineMobileCacheProvider
import com.meldalor.data.repository.contract.ILineEventsRepository
import com.meldalor.data.repository.impl.LineEventsRepository
import dagger.Module
import dagger.Provides

@Module
class LineEventsRepositoryModule {
    /**
     * Unscoped, so each injection creates a new repository.
     */
    @Provides
    fun provideLineEventsRepository(cacheFactory: ICacheFactory, provider: ILineMobileProvider): ILineEventsRepository =
            LineEventsRepository(cacheFactory, LineMobileCacheProvider(cacheFactory), provider)
}
