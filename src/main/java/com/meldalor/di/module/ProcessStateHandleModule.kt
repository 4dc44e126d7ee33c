/*
 * Dagger module supplying a single ProcessStateHandle per component, built by wrapping the
 * injected FonProvider.
 */
package com.meldalor.di.module

import com.meldalor.sdk.FonProvider
import com.meldalor.sdk.ProcessStateHandle

import dagger.Module
import dagger.Provides

import javax.inject.Singleton

@Module
class ProcessStateHandleModule {

    @Provides
    @Singleton
    fun provideHandle(fonProvider: FonProvider): ProcessStateHandle = ProcessStateHandle(fonProvider)
}
