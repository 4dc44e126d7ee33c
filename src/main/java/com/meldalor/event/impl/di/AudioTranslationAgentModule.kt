/*
 * Dagger module that binds AudioTranslationAgent as IAudioTranslationAgent and also exposes two of
 * its properties as injectable types of their own, so consumers can depend on just the part they
 * need.
 */
package com.meldalor.event.impl.di

import com.meldalor.event.api.domain.agent.IAudioTranslationAgent
import com.meldalor.event.impl.domain.agent.AudioTranslationAgent

import dagger.Binds
import dagger.Module
import dagger.Provides

import javax.inject.Singleton

@Module
abstract class AudioTranslationAgentModule {

    @Singleton
    @Binds
    abstract fun bindTranslationAgent(agent: AudioTranslationAgent): IAudioTranslationAgent

    companion object {
        @Provides
        @Singleton
        fun provideEventViewTranslation(
            audioTranslationAgent: IAudioTranslationAgent
        ): IAudioTranslationAgent.IEventViewTranslation = audioTranslationAgent.eventViewTranslation

        @Provides
        @Singleton
        fun provideDetachedTranslation(
            audioTranslationAgent: IAudioTranslationAgent
        ): IAudioTranslationAgent.IDetachedTranslation = audioTranslationAgent.detachedTranslation
    }
}
