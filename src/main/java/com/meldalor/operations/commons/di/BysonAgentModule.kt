/*
 * Dagger module that binds BysonAgent as the @Singleton implementation returned wherever
 * IBysonAgent is injected.
 */
package com.meldalor.operations.commons.di

import com.meldalor.operations.api.domain.agent.IBysonAgent
import com.meldalor.operations.commons.domain.agent.BysonAgent
import dagger.Binds
import dagger.Module
import javax.inject.Singleton

@Module
internal abstract class BysonAgentModule {

    @Binds
    @Singleton
    abstract fun provideBysonAgent(bysonAgent: BysonAgent): IBysonAgent
}
