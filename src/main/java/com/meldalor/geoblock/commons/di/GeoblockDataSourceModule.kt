/*
 * Dagger module that binds GeoblockDataSource to IGeoblockDataSource, so consumers of the
 * interface receive the network-backed implementation.
 */
package com.meldalor.geoblock.commons.di

import com.meldalor.geoblock.commons.network.GeoblockDataSource
import com.meldalor.geoblock.commons.network.IGeoblockDataSource
import dagger.Binds
import dagger.Module

@Module
abstract class GeoblockDataSourceModule {

    @Binds
    abstract fun provideDataSource( dataSource: GeoblockDataSource ): IGeoblockDataSource
}
