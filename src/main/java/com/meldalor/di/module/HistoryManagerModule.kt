/*
 * Supplies one HistoryManager per component, built around the injected FonProvider and shared by
 * the history repository and the free-bets view model.
 */
package com.meldalor.di.module

import com.meldalor.sdk.FonProvider
import com.meldalor.sdk.HistoryManager

import dagger.Module
import dagger.Provides

import javax.inject.Singleton

@Module
class HistoryManagerModule {

    @Provides
    @Singleton
    fun provideHistoryManager(provider: FonProvider): HistoryManager {
        return HistoryManager(provider)
    }

}
