/*
 * Dagger module that supplies the superexpress history repository, binding its interface to the
 * concrete class built from the injected history handle and cache factory.
 */
package com.meldalor.superexpress.di.module.history

import com.meldalor.data.cache.contract.ICacheFactory
import com.meldalor.sdk.HistoryHandle
import com.meldalor.superexpress.domain.history.repository.ISuperexpressHistoryRepository
import com.meldalor.superexpress.domain.history.repository.SuperexpressHistoryRepository
import dagger.Module
import dagger.Provides

@Module
class SuperexpressHistoryRepositoryModule {

    /**
     * Unscoped, so every injection request builds a new repository instance.
     */
    @Provides
    fun provideHistoryRepository(historyHandle: HistoryHandle, cacheFactory: ICacheFactory): ISuperexpressHistoryRepository {
        return SuperexpressHistoryRepository(historyHandle, cacheFactory)
    }
}
