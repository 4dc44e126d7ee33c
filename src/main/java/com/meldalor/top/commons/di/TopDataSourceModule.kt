/*
 * Dagger module that supplies TopDataSource wherever ITopDataSource is injected; the binding
 * itself adds no scope.
 */
package com.meldalor.top.commons.di

import com.meldalor.top.commons.network.ITopDataSource
import com.meldalor.top.commons.network.TopDataSource
import dagger.Binds
import dagger.Module

@Module
internal abstract class TopDataSourceModule {

    @Binds
    abstract fun provideDataSource(dataSource: TopDataSource): ITopDataSource

}
