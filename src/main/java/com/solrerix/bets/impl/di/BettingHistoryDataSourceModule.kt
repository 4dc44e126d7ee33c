/*
 * Dagger module that binds the remote and local betting history data sources to their interfaces.
 * Both bindings are @Singleton, so within a component every injection of either interface gets one
 * shared instance.
 */
package com.solrerix.bets.impl.di

import com.solrerix.bets.impl.domain.local.BettingHistoryLocalDataSource
import com.solrerix.bets.impl.domain.local.IBettingHistoryLocalDataSource
import com.solrerix.bets.impl.network.BettingHistoryDataSource
import com.solrerix.bets.impl.network.IBettingHistoryDataSource
import dagger.Binds
import dagger.Module
import javax.inject.Singleton

@Module
interface BettingHistoryDataSourceModule {

    @Singleton
    @Binds
    fun bindBettingHistoryDataSource(bettingHistoryDataSource: BettingHistoryDataSource): IBettingHistoryDataSource

    @Singleton
    @Binds
    fun bindBettingHistoryLocalDataSource(bettingHistoryDataSource: BettingHistoryLocalDataSource): IBettingHistoryLocalDataSource
}
