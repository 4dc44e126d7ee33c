/*
 * Provides the fragment-scoped IEventAgent, built from the event and logo repositories in the
 * graph. @PerFragment keeps one EventAgent per fragment subcomponent, and everything injected
 * there shares it.
 */
package com.meldalor.event.di.module

import com.meldalor.core.di.PerFragment
import com.meldalor.event.domain.agent.EventAgent
import com.meldalor.event.domain.agent.IEventAgent
import com.meldalor.event.domain.repository.IEventRepository
import com.meldalor.line.domain.repository.logos.ILogoRepository

import dagger.Module
import dagger.Provides

@Module
class EventAgentModule {

    @PerFragment
    @Provides
    fun provideEventAgent(
        eventRepository: IEventRepository,
        logoRepository: ILogoRepository
    ): IEventAgent {
        return EventAgent(eventRepository, logoRepository)
    }

}
