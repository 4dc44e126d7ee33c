/*
 * Dagger module that supplies a singleton SubscriptionHandle built around the injected
 * FonProvider, shared by every class that injects it.
 */
package com.meldalor.core.di.module.handle

import com.meldalor.sdk.FonProvider
import com.meldalor.sdk.SubscriptionHandle
import dagger.Module
import dagger.Provides
import javax.inject.Singleton

@Module
class SubscriptionHandleModule {

    @Provides
    @Singleton
    fun provideHandle(fonProvider: FonProvider): SubscriptionHandle = SubscriptionHandle(
        fonProvider
    )
}
