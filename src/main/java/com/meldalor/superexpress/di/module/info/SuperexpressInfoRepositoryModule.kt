/*
 * Dagger module that provides the superexpress info repository, backed by an SDK handle created
 * from the injected provider.
 */
package com.meldalor.superexpress.di.module.info

import com.meldalor.sdk.FonProvider
import com.meldalor.sdk.SuperexpressHandle
import com.meldalor.superexpress.domain.info.repository.ISuperexpressInfoRepository
import com.meldalor.superexpress.domain.info.repository.SuperexpressInfoRepository
import dagger.Module
import dagger.Provides

@Module
class SuperexpressInfoRepositoryModule {

    @Provides
    fun provideSuperexpressInfoRepository(fonProvider: FonProvider): ISuperexpressInfoRepository {
        // A new handle is built on each call rather than injected.
        return SuperexpressInfoRepository(SuperexpressHandle(fonProvider))
    }
}
