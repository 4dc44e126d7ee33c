/*
 * Dagger module that binds ProcessStateDataSource as the one singleton IProcessStateDataSource
 * implementation.
 */
package com.meldalor.process.commons.di

import com.meldalor.process.commons.network.IProcessStateDataSource
import com.meldalor.process.commons.network.ProcessStateDataSource
import dagger.Binds
import dagger.Module
import javax.inject.Singleton

@Module
abstract class ProcessStateDataSourceModule {
    @Binds
    @Singleton
    abstract fun provideDataSource(dataSource: ProcessStateDataSource): IProcessStateDataSource
}
