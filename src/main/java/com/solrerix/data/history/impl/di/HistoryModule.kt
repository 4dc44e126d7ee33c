/*
 * Dagger module binding HistoryRepository to IHistoryRepository as a singleton, so every consumer
 * observes the same repository.
 */
package com.solrerix.data.history.impl.di

import com.solrerix.data.history.api.IHistoryRepository
import com.solrerix.data.history.impl.HistoryRepository
import dagger.Binds
import dagger.Module
import javax.inject.Singleton

@Module
internal abstract class HistoryModule {
    @Binds
    @Singleton
    abstract fun bindRepository(historyRepository: HistoryRepository): IHistoryRepository
}
