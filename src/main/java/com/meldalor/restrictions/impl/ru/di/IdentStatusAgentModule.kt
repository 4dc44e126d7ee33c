/*
 * Dagger module that binds IdentStatusAgent as IIdentStatusAgent, scoped @Singleton so the
 * installing component shares one agent instance.
 */
package com.meldalor.restrictions.impl.ru.di

import com.meldalor.restrictions.api.fon.domain.controller.IIdentStatusAgent
import com.meldalor.restrictions.impl.ru.domain.agent.IdentStatusAgent

import dagger.Binds
import dagger.Module

import javax.inject.Singleton

@Module
internal abstract class IdentStatusAgentModule {
    @Binds
    @Singleton
    abstract fun provideIdentStatusAgent(agent: IdentStatusAgent): IIdentStatusAgent
}
