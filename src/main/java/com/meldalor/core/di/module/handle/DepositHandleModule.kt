/*
 * Dagger module that supplies a singleton DepositHandle built around the injected FonProvider,
 * shared by every class that injects it.
 */
package com.meldalor.core.di.module.handle

import com.meldalor.sdk.DepositHandle
import com.meldalor.sdk.FonProvider
import dagger.Module
import dagger.Provides
import javax.inject.Singleton

@Module
class DepositHandleModule {

    @Provides
    @Singleton
    fun provideHandle(fonProvider: FonProvider): DepositHandle = DepositHandle(
        fonProvider
    )
}
