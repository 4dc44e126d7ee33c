/*
 * Dagger module that binds AudioHlsDataSource as the IAudioHlsDataSource implementation.
 */
package com.meldalor.event.impl.di

import com.meldalor.event.impl.domain.hlsdatasource.AudioHlsDataSource
import com.meldalor.event.impl.domain.hlsdatasource.IAudioHlsDataSource

import dagger.Binds
import dagger.Module

import javax.inject.Singleton

@Module
abstract class AudioHlsDataSourceModule {

    /**
     * Singleton scope makes every injection of the interface within the scoped component share one
     * AudioHlsDataSource instance.
     */
    @Binds
    @Singleton
    abstract fun bindAudioHlsDataSource(source: AudioHlsDataSource): IAudioHlsDataSource
}
