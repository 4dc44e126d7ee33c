/*
 * Dagger module that binds EltebexUserDataCacheUC to IEltebexUserDataCacheUC as a singleton, so
 * every reader and writer of the cache gets the same instance.
 */
package com.meldalor.feature.chat.commons.di

import com.meldalor.feature.chat.api.domain.usecase.IEltebexUserDataCacheUC
import com.meldalor.feature.chat.commons.domain.usecase.EltebexUserDataCacheUC

import dagger.Binds
import dagger.Module

import javax.inject.Singleton

@Module
abstract class ChatCacheModule {

    @Singleton
    @Binds
    abstract fun provideEltebexUserDataCacheUC(eltebexUserDataCacheUC: EltebexUserDataCacheUC): IEltebexUserDataCacheUC
}
