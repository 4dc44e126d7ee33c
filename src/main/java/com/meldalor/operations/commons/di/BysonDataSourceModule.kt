/*
 * Dagger module that binds BysonDataSource as the @Singleton implementation returned wherever
 * IBysonDataSource is injected.
 */
package com.meldalor.operations.commons.di

import com.meldalor.operations.commons.network.BysonDataSource
import com.meldalor.operations.commons.network.IBysonDataSource
import dagger.Binds
import dagger.Module
import javax.inject.Singleton

@Module
internal abstract class BysonDataSourceModule {

    @Binds
    @Singleton
    abstract fun provideDataSource(dataSource: BysonDataSource): IBysonDataSource
}
