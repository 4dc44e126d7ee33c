/*
 * Dagger module that binds VideoHlsDataSource as IHlsDataSource; unlike the audio source binding,
 * it has no singleton scope.
 */
package com.meldalor.event.impl.di

import com.meldalor.event.commons.domain.hlsdatasource.IHlsDataSource
import com.meldalor.event.impl.domain.hlsdatasource.VideoHlsDataSource

import dagger.Binds
import dagger.Module

@Module
abstract class VideoHlsDataSourceModule {

    @Binds
    abstract fun bindVideoHlsDataSource(source: VideoHlsDataSource): IHlsDataSource
}
