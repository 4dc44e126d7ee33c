/*
 * Binds one ResultsManager per singleton-scoped component, created from the injected FonProvider
 * on first request.
 */
package com.meldalor.di.module

import com.meldalor.sdk.FonProvider
import com.meldalor.sdk.ResultsManager

import dagger.Module
import dagger.Provides

import javax.inject.Singleton

@Module
class ResultsManagerModule {
    @Provides
    @Singleton
    fun provideResultsModule(fonProvider: FonProvider) = ResultsManager(fonProvider)
}
