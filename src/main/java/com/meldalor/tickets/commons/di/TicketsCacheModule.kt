/*
 * Binds TicketsCache as the ITicketsCache implementation; unlike the data source and repository
 * bindings, it adds no scope.
 */
package com.meldalor.tickets.commons.di

import com.meldalor.tickets.commons.domain.internal.ITicketsCache
import com.meldalor.tickets.commons.domain.internal.TicketsCache
import dagger.Binds
import dagger.Module

@Module
abstract class TicketsCacheModule {

    @Binds
    abstract fun provideCache(dataSource: TicketsCache): ITicketsCache
}
