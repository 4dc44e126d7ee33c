/*
 * Exposes FonProvider's subscription handle as a singleton, so it is fetched once per component.
 */
package com.meldalor.di.module

import com.meldalor.sdk.FonProvider
import com.meldalor.sdk.SubscriptionHandle

import dagger.Module
import dagger.Provides

import javax.inject.Singleton

@Module
class SubscriptionHandleModule {

    @Provides @Singleton
    fun provideHandle(fonProvider: FonProvider): SubscriptionHandle = fonProvider.subscription()
}
