/*
 * Dagger module that binds RestrictionFeaturesAgent to IRestrictionFeaturesAgent, with one
 * instance shared per component because of the @Singleton scope.
 */
package com.meldalor.restrictions.impl.ru.di

import com.meldalor.restrictions.api.domain.agent.IRestrictionFeaturesAgent
import com.meldalor.restrictions.impl.ru.domain.agent.RestrictionFeaturesAgent

import dagger.Binds
import dagger.Module

import javax.inject.Singleton

@Module
abstract class RestrictionFeaturesAgentModule {
    @Binds
    @Singleton
    abstract fun provideRestrictionFeaturesAgent(restrictionFeaturesAgent: RestrictionFeaturesAgent): IRestrictionFeaturesAgent
}
