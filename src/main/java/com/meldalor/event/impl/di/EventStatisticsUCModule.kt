/*
 * Internal Dagger module that binds EventStatisticsUC wherever IEventStatisticUC is injected, with
 * no scope annotation on the binding.
 */
package com.meldalor.event.impl.di

import com.meldalor.event.api.domain.usecase.IEventStatisticUC
import com.meldalor.event.impl.domain.usecase.EventStatisticsUC

import dagger.Binds
import dagger.Module

@Module
internal abstract class EventStatisticsUCModule {

    @Binds
    abstract fun provideEventStatisticsUC(
        uc: EventStatisticsUC
    ): IEventStatisticUC
}
