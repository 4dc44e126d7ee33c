/*
 * Binds IStatisticsRepository to StatisticsRepository as a single scoped instance, shared by every
 * class that injects the repository interface.
 */
package com.meldalor.event.commons.di

import com.meldalor.event.api.domain.repository.IStatisticsRepository
import com.meldalor.event.commons.domain.repository.StatisticsRepository

import dagger.Binds
import dagger.Module

import javax.inject.Singleton

@Module
abstract class StatisticsRepositoryModule {
    @Binds
    @Singleton
    abstract fun provideRepository(rep: StatisticsRepository): IStatisticsRepository
}
