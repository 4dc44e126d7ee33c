/*
 * Dagger module that binds OperationsDataSource as the @Singleton implementation that Dagger
 * supplies for every IOperationsDataSource injection.
 */
package com.meldalor.operations.commons.di

import com.meldalor.operations.commons.network.IOperationsDataSource
import com.meldalor.operations.commons.network.OperationsDataSource
import dagger.Binds
import dagger.Module
import javax.inject.Singleton

@Module
internal abstract class OperationsDataSourceModule {

    @Binds
    @Singleton
    abstract fun provideDataSource(dataSource: OperationsDataSource): IOperationsDataSource
}
