/*
 * Internal Dagger module that makes BroadcastProvider the singleton IBroadcastProvider
 * implementation.
 */
package com.meldalor.event.impl.di

import com.meldalor.event.commons.domain.provider.IBroadcastProvider
import com.meldalor.event.impl.domain.provider.BroadcastProvider

import dagger.Binds
import dagger.Module

import javax.inject.Singleton

@Module
internal abstract class BroadcastProviderModule {

    @Singleton
    @Binds
    abstract fun provideBroadcastProvider(provider: BroadcastProvider): IBroadcastProvider
}
