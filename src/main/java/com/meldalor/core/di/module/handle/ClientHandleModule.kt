/*
 * Dagger module that builds one ClientHandle around the injected FonProvider and shares that
 * instance as a singleton.
 */
package com.meldalor.core.di.module.handle

import com.meldalor.sdk.ClientHandle
import com.meldalor.sdk.FonProvider
import dagger.Module
import dagger.Provides
import javax.inject.Singleton

@Module
class ClientHandleModule {

    @Provides
    @Singleton
    fun provideHandle(fonProvider: FonProvider): ClientHandle = ClientHandle(
        fonProvider
    )
}
