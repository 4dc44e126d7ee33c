/*
 * Dagger module that binds the network bet data source and the local bonus free-bet data source to
 * their interfaces, so callers inject only the interface types.
 */
package com.meldalor.betting.commons.di

import com.meldalor.betting.commons.local.BonusFreeBetForUseDataSource
import com.meldalor.betting.commons.local.IBonusFreeBetForUseDataSource
import com.meldalor.betting.commons.network.BetDataSource
import com.meldalor.betting.commons.network.IBetDataSource

import dagger.Binds
import dagger.Module

import javax.inject.Singleton

@Module
abstract class BetDataSourceModule {
    /**
     * Singleton scope keeps one shared instance within the component.
     */
    @Singleton
    @Binds
    abstract fun provideDataSource(
        betDataSource: BetDataSource
    ): IBetDataSource

    @Singleton
    @Binds
    abstract fun provideBonusFreeBetForUseDataSource(
        dataSource: BonusFreeBetForUseDataSource
    ): IBonusFreeBetForUseDataSource
}
