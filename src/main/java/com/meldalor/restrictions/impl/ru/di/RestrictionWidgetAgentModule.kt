/*
 * Dagger module that supplies RestrictionWidgetAgent for IRestrictionWidgetAgent, with no scope
 * added by the binding.
 */
package com.meldalor.restrictions.impl.ru.di

import com.meldalor.restrictions.api.fon.ui.agent.IRestrictionWidgetAgent
import com.meldalor.restrictions.impl.ru.ui.agent.RestrictionWidgetAgent

import dagger.Binds
import dagger.Module

@Module
abstract class RestrictionWidgetAgentModule {
    @Binds
    abstract fun provideRestrictionWidgetAgent(restrictionViewDelegate: RestrictionWidgetAgent): IRestrictionWidgetAgent
}
