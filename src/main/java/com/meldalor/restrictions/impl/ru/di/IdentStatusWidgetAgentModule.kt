/*
 * Dagger module that supplies IdentStatusWidgetAgent wherever IIdentStatusWidgetAgent is injected;
 * this binding adds no scope.
 */
package com.meldalor.restrictions.impl.ru.di

import com.meldalor.restrictions.api.fon.ui.agent.IIdentStatusWidgetAgent
import com.meldalor.restrictions.impl.ru.ui.agent.IdentStatusWidgetAgent

import dagger.Binds
import dagger.Module

@Module
abstract class IdentStatusWidgetAgentModule {
    @Binds
    abstract fun provideIdentStatusWidgetAgent(restrictionViewDelegate: IdentStatusWidgetAgent): IIdentStatusWidgetAgent
}
