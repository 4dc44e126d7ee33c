/*
 * Dagger module that binds ResultsDataSource as the implementation injected wherever
 * IResultsDataSource is requested.
 */
package com.meldalor.feature.results.commons.di

import com.meldalor.feature.results.commons.network.IResultsDataSource
import com.meldalor.feature.results.commons.network.ResultsDataSource
import dagger.Binds
import dagger.Module

@Module
internal abstract class ResultsDataSourceModule {

    @Binds
    abstract fun provideDataSource(dataSource: ResultsDataSource): IResultsDataSource
}
