/*
 * Binds FonProvider's history handle as a singleton, so every consumer shares one HistoryHandle.
 */
package com.meldalor.di.module

import com.meldalor.sdk.FonProvider
import com.meldalor.sdk.HistoryHandle
import dagger.Module
import dagger.Provides
import javax.inject.Singleton

@Module
class HistoryHandleModule {
    @Provides
    @Singleton
    fun provideHandle(fonProvider: FonProvider): HistoryHandle = fonProvider.history()
}
