/*
 * Dagger module that binds BettingHistoryRepository as the IBettingHistoryRepository
 * implementation. It is scoped @Singleton, so one repository instance is shared within the
 * component.
 */
package com.solrerix.bets.impl.di

import com.solrerix.bets.api.domain.repository.IBettingHistoryRepository
import com.solrerix.bets.impl.domain.repository.BettingHistoryRepository
import dagger.Binds
import dagger.Module
import javax.inject.Singleton

@Module
interface BettingHistoryRepositoryModule {

    @Singleton
    @Binds
    fun bindBettingHistoryRepository(bettingHistoryRepository: BettingHistoryRepository): IBettingHistoryRepository
}
