/*
 * Binds TicketsRepository to ITicketsRepository in singleton scope, so everything injected from
 * the same component shares one repository instance.
 */
package com.meldalor.tickets.commons.di

import com.meldalor.tickets.api.domain.repository.ITicketsRepository
import com.meldalor.tickets.commons.domain.repository.TicketsRepository
import dagger.Binds
import dagger.Module
import javax.inject.Singleton

@Module
abstract class TicketsRepositoryModule {

    @Binds
    @Singleton
    abstract fun provideTicketsRepository(
        controller: TicketsRepository
    ): ITicketsRepository
}
