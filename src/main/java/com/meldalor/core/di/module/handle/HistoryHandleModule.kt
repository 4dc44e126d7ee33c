/*
 * Dagger module that supplies a singleton HistoryHandle built around the injected FonProvider,
 * shared by every class that injects it.
 */
package com.meldalor.core.di.module.handle

import com.meldalor.sdk.FonProvider
import com.meldalor.sdk.HistoryHandle
import dagger.Module
import dagger.Provides
import javax.inject.Singleton

@Module
class HistoryHandleModule {

    @Provides
    @Singleton
    fun provideHandle(fonProvider: FonProvider): HistoryHandle = HistoryHandle(
        fonProvider
    )
}
