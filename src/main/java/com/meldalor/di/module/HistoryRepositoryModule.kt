/*
 * Wraps the @Singleton HistoryManager in a HistoryRepository. The binding is unscoped, so each
 * injection yields a new repository over the same shared manager.
 */
package com.meldalor.di.module

import com.meldalor.data.repository.contract.IHistoryRepository
import com.meldalor.data.repository.impl.HistoryRepository
import com.meldalor.sdk.HistoryManager

import dagger.Module
import dagger.Provides

@Module
class HistoryRepositoryModule {

    @Provides
    fun provideRepository(historyManager: HistoryManager): IHistoryRepository {
        return HistoryRepository(historyManager)
    }
}
