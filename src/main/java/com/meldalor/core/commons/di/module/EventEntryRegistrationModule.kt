/*
 * Dagger module that uses @Binds to expose EventEntryRegistrationManager wherever
 * IEventEntryRegistrationManager is requested. The implementation must be obtainable from the
 * graph, and @Singleton keeps one manager per component.
 */
package com.meldalor.core.commons.di.module

import com.meldalor.core.commons.domain.manager.EventEntryRegistrationManager
import com.meldalor.core.commons.domain.manager.IEventEntryRegistrationManager
import dagger.Binds
import dagger.Module
import javax.inject.Singleton

/**
 * Dagger модуль, агрегирующий биндинги для логики регистрации на событие.
 */
@Module
abstract class EventEntryRegistrationModule {

    @Singleton
    @Binds
    abstract fun bindEventEntryRegistrationManager(
        manager: EventEntryRegistrationManager,
    ): IEventEntryRegistrationManager
}
