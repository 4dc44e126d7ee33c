/*
 * Provides ITopRepository as a TopRepository over a TopProvider that wraps a TopHandle created
 * from the FonProvider.
 */
package com.meldalor.top.di.module

import com.meldalor.sdk.FonProvider
import com.meldalor.sdk.TopHandle
import com.meldalor.top.domain.provider.TopProvider
import com.meldalor.top.domain.repository.ITopRepository
import com.meldalor.top.domain.repository.TopRepository

import dagger.Module
import dagger.Provides

@Module
class TopRepositoryModule {

    /**
     * Unscoped, so each injection builds a new chain.
     */
    @Provides
    fun provideTopRepository(provider: FonProvider): ITopRepository {
        return TopRepository(
            TopProvider(
                TopHandle(provider)
            )
        )
    }

}
