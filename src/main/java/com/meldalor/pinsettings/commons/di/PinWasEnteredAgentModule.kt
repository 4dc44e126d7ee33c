/*
 * Binds IPinWasEnteredAgent to PinWasEnteredAgent as a singleton. Sharing one instance matters
 * because the agent keeps its flag only in memory.
 */
package com.meldalor.pinsettings.commons.di

import com.meldalor.pinsettings.api.domain.agent.IPinWasEnteredAgent
import com.meldalor.pinsettings.commons.domain.agent.PinWasEnteredAgent

import dagger.Binds
import dagger.Module

import javax.inject.Singleton

@Module
abstract class PinWasEnteredAgentModule {

    @Singleton
    @Binds
    abstract fun providePinWasEnteredAgent(
        pinWasEnteredAgent: PinWasEnteredAgent,
    ): IPinWasEnteredAgent

}
