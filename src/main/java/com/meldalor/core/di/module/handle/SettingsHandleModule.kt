/*
 * Dagger module that supplies a singleton SettingsHandle built around the injected FonProvider,
 * shared by every class that injects it.
 */
package com.meldalor.core.di.module.handle

import com.meldalor.sdk.FonProvider
import com.meldalor.sdk.SettingsHandle
import dagger.Module
import dagger.Provides
import javax.inject.Singleton

@Module
class SettingsHandleModule {

    @Provides
    @Singleton
    fun provideHandle(fonProvider: FonProvider): SettingsHandle = SettingsHandle(
        fonProvider
    )
}
