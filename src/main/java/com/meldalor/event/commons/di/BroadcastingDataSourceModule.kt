/*
 * Binds IBroadcastingDataSource to BroadcastingDataSource; with @Singleton, every injection of the
 * interface in the component receives the same Dagger-built instance.
 */
package com.meldalor.event.commons.di

import com.meldalor.event.commons.network.datasource.BroadcastingDataSource
import com.meldalor.event.commons.network.datasource.IBroadcastingDataSource

import dagger.Binds
import dagger.Module

import javax.inject.Singleton

@Module
abstract class BroadcastingDataSourceModule {

    @Binds
    @Singleton
    abstract fun provideDataSource(dataSource: BroadcastingDataSource): IBroadcastingDataSource
}
