/*
 * Dagger module that supplies a singleton ContentHandle built around the injected FonProvider, so
 * every consumer gets the same instance.
 */
package com.meldalor.core.di.module.handle

import com.meldalor.sdk.ContentHandle
import com.meldalor.sdk.FonProvider
import dagger.Module
import dagger.Provides
import javax.inject.Singleton

@Module
class ContentHandleModule {

    @Provides
    @Singleton
    fun provideHandle(fonProvider: FonProvider): ContentHandle = ContentHandle(
        fonProvider
    )
}
