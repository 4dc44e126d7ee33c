/*
 * Dagger module that binds VisualTranslationAgent as IVisualTranslationAgent, unscoped, unlike the
 * singleton-scoped audio translation agent binding.
 */
package com.meldalor.event.impl.di

import com.meldalor.event.api.domain.agent.IVisualTranslationAgent
import com.meldalor.event.impl.domain.agent.VisualTranslationAgent

import dagger.Binds
import dagger.Module

@Module
abstract class VisualTranslationAgentModule {

    @Binds
    abstract fun bindTranslation(
        agent: VisualTranslationAgent
    ): IVisualTranslationAgent
}
