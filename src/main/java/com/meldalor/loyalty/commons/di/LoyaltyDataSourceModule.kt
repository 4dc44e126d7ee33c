/*
 * Binds LoyaltyDataSource to ILoyaltyDataSource as a singleton, so a component holding this module
 * shares one data source instance.
 */
package com.meldalor.loyalty.commons.di

import com.meldalor.loyalty.commons.network.ILoyaltyDataSource
import com.meldalor.loyalty.commons.network.LoyaltyDataSource
import dagger.Binds
import dagger.Module
import javax.inject.Singleton

@Module
abstract class LoyaltyDataSourceModule {

    @Binds
    @Singleton
    abstract fun provideDataSource(dataSource: LoyaltyDataSource): ILoyaltyDataSource

}
