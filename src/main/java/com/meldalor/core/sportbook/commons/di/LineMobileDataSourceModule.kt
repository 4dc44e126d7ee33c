/*
 * Dagger module that supplies LineMobileDataSource wherever ILineMobileDataSource is requested.
 */
package com.meldalor.core.sportbook.commons.di

import com.meldalor.core.sportbook.commons.network.linemobile.ILineMobileDataSource
import com.meldalor.core.sportbook.commons.network.linemobile.LineMobileDataSource
import dagger.Binds
import dagger.Module
import javax.inject.Singleton

@Module
abstract class LineMobileDataSourceModule {

    /**
     * Singleton scope means every consumer in the component shares one data source instance.
     */
    @Binds
    @Singleton
    abstract fun provideDataSource(dataSource: LineMobileDataSource): ILineMobileDataSource
}
