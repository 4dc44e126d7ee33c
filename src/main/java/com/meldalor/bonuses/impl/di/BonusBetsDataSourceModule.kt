/*
 * Dagger module that binds the bonus-bets cache and the bonuses Rx data source to their
 * interfaces. Each binding is singleton-scoped, so every consumer in the component shares the same
 * cache and source.
 */
package com.meldalor.bonuses.impl.di

import com.meldalor.bonuses.impl.local.BonusBetsCache
import com.meldalor.bonuses.impl.local.IBonusBetsCache
import com.meldalor.bonuses.impl.network.BonusesDataSourceRx
import com.meldalor.bonuses.impl.network.IBonusesDataSourceRx
import dagger.Binds
import dagger.Module
import javax.inject.Singleton

@Module
internal abstract class BonusBetsDataSourceModule {

    @Binds
    @Singleton
    abstract fun provideCache(cache: BonusBetsCache): IBonusBetsCache

    @Binds
    @Singleton
    abstract fun provideDataSource(dataSource: BonusesDataSourceRx): IBonusesDataSourceRx
}
