/*
 * Binds IEventRepositoryRx to EventRepositoryRx as one scoped instance per component, so every
 * consumer of the repository interface shares it.
 */
package com.meldalor.event.commons.di

import com.meldalor.event.api.domain.repository.IEventRepositoryRx
import com.meldalor.event.commons.domain.repository.EventRepositoryRx

import dagger.Binds
import dagger.Module

import javax.inject.Singleton

@Module
abstract class EventRepositoryModule {
    @Binds
    @Singleton
    abstract fun provideRepository(rep: EventRepositoryRx): IEventRepositoryRx
}
