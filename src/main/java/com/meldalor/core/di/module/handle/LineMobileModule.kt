/*
 * Dagger module that supplies a singleton LineMobileHandle built around the injected FonProvider,
 * shared by every class that injects it.
 */
package com.meldalor.core.di.module.handle

import com.meldalor.sdk.FonProvider
import com.meldalor.sdk.LineMobileHandle
import dagger.Module
import dagger.Provides
import javax.inject.Singleton

@Module
class LineMobileModule {

    @Provides
    @Singleton
    fun provideHandle(fonProvider: FonProvider): LineMobileHandle = LineMobileHandle(
        fonProvider
    )
}
