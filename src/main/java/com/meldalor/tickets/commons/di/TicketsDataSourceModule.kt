/*
 * Binds TicketsDataSource to ITicketsDataSource as a singleton, so all injections within the
 * component share one data source instance.
 */
package com.meldalor.tickets.commons.di

import com.meldalor.tickets.commons.network.ITicketsDataSource
import com.meldalor.tickets.commons.network.TicketsDataSource
import dagger.Binds
import dagger.Module
import javax.inject.Singleton

@Module
abstract class TicketsDataSourceModule {

    @Binds
    @Singleton
    abstract fun provideDataSource(
        dataSource: TicketsDataSource
    ): ITicketsDataSource
}
