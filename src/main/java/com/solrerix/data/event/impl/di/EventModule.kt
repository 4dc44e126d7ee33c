/*
 * Dagger module that exposes EventRepository through IEventRepository, scoped so one shared
 * instance serves every injection site.
 */
package com.solrerix.data.event.impl.di

import com.solrerix.data.event.api.IEventRepository
import com.solrerix.data.event.impl.EventRepository
import dagger.Binds
import dagger.Module
import javax.inject.Singleton

@Module
internal abstract class EventModule {
    @Binds
    @Singleton
    abstract fun bindEventRepository(eventRepository: EventRepository): IEventRepository
}
