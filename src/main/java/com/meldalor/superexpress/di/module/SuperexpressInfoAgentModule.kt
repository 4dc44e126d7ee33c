/*
 * Binds ISuperexpressInfoAgent to a SuperexpressInfoAgent built on the info repository.
 */
package com.meldalor.superexpress.di.module

import com.meldalor.core.di.PerFragment
import com.meldalor.superexpress.domain.agent.ISuperexpressInfoAgent
import com.meldalor.superexpress.domain.agent.SuperexpressInfoAgent
import com.meldalor.superexpress.domain.info.repository.ISuperexpressInfoRepository

import dagger.Module
import dagger.Provides

@Module
class SuperexpressInfoAgentModule {

    @PerFragment
    @Provides
    fun provideSuperexpressInfoAgent(
        repository: ISuperexpressInfoRepository
    ): ISuperexpressInfoAgent = SuperexpressInfoAgent(repository)
}
