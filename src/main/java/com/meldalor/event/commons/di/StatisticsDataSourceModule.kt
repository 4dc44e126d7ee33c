/*
 * Binds IStatisticsDataSource to StatisticsDataSource; @Singleton keeps one Dagger-built instance
 * for all injections of the interface within the component.
 */
package com.meldalor.event.commons.di

import com.meldalor.event.commons.network.datasource.IStatisticsDataSource
import com.meldalor.event.commons.network.datasource.StatisticsDataSource

import dagger.Binds
import dagger.Module

import javax.inject.Singleton

@Module
abstract class StatisticsDataSourceModule {

    @Binds
    @Singleton
    abstract fun provideDataSource(dataSource: StatisticsDataSource): IStatisticsDataSource
}
