/*
 * Dagger module that maps IRestrictionsUpdateAgent onto RestrictionsUpdateAgent; the binding
 * carries no scope.
 */
package com.meldalor.restrictions.impl.ru.di

import com.meldalor.restrictions.api.domain.agent.IRestrictionsUpdateAgent
import com.meldalor.restrictions.impl.ru.domain.agent.RestrictionsUpdateAgent

import dagger.Binds
import dagger.Module

@Module
abstract class RestrictionsUpdateAgentModule {
    @Binds
    abstract fun provideRestrictionsUpdateAgent(restrictionsUpdateAgent: RestrictionsUpdateAgent): IRestrictionsUpdateAgent
}
