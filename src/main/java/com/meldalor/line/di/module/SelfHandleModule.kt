/*
 * Dagger module that wraps the injected FON provider in a SelfHandle, kept for the life of the
 * PerActivity scope.
 */
package com.meldalor.line.di.module

import com.meldalor.core.di.PerActivity
import com.meldalor.sdk.FonProvider
import com.meldalor.sdk.SelfHandle
import dagger.Module
import dagger.Provides

@Module
class SelfHandleModule {
    @Provides
    @PerActivity
    fun provideHandle(fonProvider: FonProvider) : SelfHandle = SelfHandle(fonProvider)
}
