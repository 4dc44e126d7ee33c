/*
 * Creates the singleton SubscriptionHandle from the injected FonProvider;
 * SubscriptionControllerModule takes it as its handle dependency.
 */
package com.meldalor.di.module

import com.meldalor.sdk.FonProvider
import com.meldalor.sdk.SubscriptionHandle
import dagger.Module
import dagger.Provides
import javax.inject.Singleton

@Module
class SubsctiptionHandleModule {

    @Provides
    @Singleton
    fun provideHandle(fonProvider: FonProvider): SubscriptionHandle = SubscriptionHandle(fonProvider)
}
