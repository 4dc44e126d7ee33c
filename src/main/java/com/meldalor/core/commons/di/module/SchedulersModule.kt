/*
 * Dagger module that provides ISchedulerProvider as a SchedulerProvider created with no arguments.
 * Because of @Singleton, it is reused across the component.
 */
package com.meldalor.core.commons.di.module

import com.meldalor.core.commons.async.ISchedulerProvider
import com.meldalor.core.commons.async.SchedulerProvider
import dagger.Module
import dagger.Provides
import javax.inject.Singleton

/**
 * Dagger модуль, агрегирующий зависимости шедулеров.
 */
@Module
class SchedulersModule {

    @Singleton
    @Provides
    fun provideSchedulerProvider(): ISchedulerProvider = SchedulerProvider()
}
