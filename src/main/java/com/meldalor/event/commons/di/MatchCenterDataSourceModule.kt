/*
 * Binds IMatchCenterDataSource to MatchCenterDataSource; the @Singleton scope makes each request
 * for the interface return the same Dagger-built instance.
 */
package com.meldalor.event.commons.di

import com.meldalor.event.commons.network.datasource.IMatchCenterDataSource
import com.meldalor.event.commons.network.datasource.MatchCenterDataSource

import dagger.Binds
import dagger.Module

import javax.inject.Singleton

@Module
abstract class MatchCenterDataSourceModule {
    @Binds
    @Singleton
    abstract fun provideDataSource(dataSource: MatchCenterDataSource): IMatchCenterDataSource
}
